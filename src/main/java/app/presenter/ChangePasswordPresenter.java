/*
 * Sends a password change. It checks connectivity, shows loading, packs the three passwords and a
 * fixed appId into a JSON body and hands that to the model's updatePassword. The BaseSubscriber
 * reply clears loading and forwards success or failure to the view only while it is attached.
 */
package app.presenter;

import app.contract.ChangePasswordContract;
import app.net.core.BaseSubscriber;
import app.network.service.StatsService;
import com.google.gson.Gson;
import com.ixrivio.kitchen.util.NetUtil;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View2, ChangePasswordContract.Model>
        implements ChangePasswordContract.Presenter {

    @Override
    public ChangePasswordContract.Model createModel() {
        return new StatsService();
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        // Without a connection, the view gets a network error and neither loading nor the request
        // starts.
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("password", oldPassword);
        params.put("newPassword", newPassword);
        params.put("againPassword", confirmPassword);
        params.put("appId", "10002");
        // Example: changePassword("a", "b", "b") yields a JSON object with password "a",
        // newPassword "b", againPassword "b" and appId "10002", in no fixed key order because the
        // map is a HashMap. This method sends both new values unchanged and does not compare them.
        String bodyStr = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyStr);
        model.updatePassword(body, new BaseSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onChangeSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, code, msg);
                }
            }

            @Override
            public void onEmpty() {
                showNetError();
            }
        });
    }
}
