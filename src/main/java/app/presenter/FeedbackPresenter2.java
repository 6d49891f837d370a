/*
 * Submits one feedback entry of a given type and text as JSON through the model from createModel.
 * It then reports the server's Boolean result, or an error, to the attached FeedbackContract view.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.contract.FeedbackContract;
import app.net.core.BaseSubscriber;
import app.network.service.SearchService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackPresenter2 extends BasePresenter<FeedbackContract.View2, FeedbackContract.Model> implements FeedbackContract.Presenter{
    @Override
    public void submitFeedback(int adviceType, String content) {
        // When offline, the method returns right after the network error, so nothing is sent and
        // no loading indicator appears.
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("adviceType", adviceType);
        // The content is sent unchanged under adviceDesc; there is no length or emptiness check,
        // so an empty string is posted as it is.
        map.put("adviceDesc", content);
        map.put("appId", "10002");
        String requestString = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestString);
        model.submitFeedback(body, new BaseSubscriber<Boolean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                // Errors reach the view only while it is attached.
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }
            @Override
            public void onSuccess(Boolean data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onFeedbackSubmitted(data);
                }
            }
        });
    }
    @Override
    public FeedbackContract.Model createModel() {
        // submitFeedback sends its body to this SearchService instance.
        return new SearchService();
    }
}
