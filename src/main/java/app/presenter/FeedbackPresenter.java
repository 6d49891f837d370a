/*
 * Submits one feedback entry as JSON through the CartService model and reports the Boolean result,
 * or the error, to the view while it is attached.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.contract.PreferenceContract;
import app.net.core.BaseSubscriber;
import app.network.service.CartService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenter<PreferenceContract.View2, PreferenceContract.Model> implements PreferenceContract.Presenter {

    @Override
    public PreferenceContract.Model createModel() {
        return new CartService();
    }

    @Override
    public void submitFeedback(int type, String content, String assistProblem, String detailPhoneNumber) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }

        showLoading();
        // The four arguments go under the keys rebackType, rebackDesc, descriptions and phoneNum.
        // Gson omits null map values by default, so a null argument drops its key from the body.
        Map<String, Object> params = new HashMap<>();
        params.put("rebackType", type);
        params.put("rebackDesc", content);
        params.put("descriptions", assistProblem);
        params.put("phoneNum", detailPhoneNumber);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        model.sendFeedback(body, new BaseSubscriber<Boolean>() {
            @Override
            public void onEmpty() {
                // An empty reply is reported as a network error rather than as a false result.
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(Boolean data) {
                // Loading is hidden before onSubmitSuccess receives the server's Boolean as it
                // came.
                dismissLoading();
                if (isViewAttached())
                    getView().onSubmitSuccess(data);
            }
        });
    }
}
