/*
 * Sends an account and password as JSON to the model's login call. It delivers the returned user
 * to the attached UserContract view and reports errors through onError.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.contract.UserContract;
import app.net.core.BaseSubscriber;
import app.network.service.LogService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PasswordLoginPresenter extends BasePresenter<UserContract.View2, UserContract.Model> implements UserContract.Presenter {

    @Override
    public UserContract.Model createModel() {
        // loginWithPassword sends its request to this LogService instance.
        return new LogService();
    }

    @Override
    public void loginWithPassword(String phoneNumber, String pwd) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // This body carries only account and password, with no appId, and no loading indicator is
        // shown before the request.
        Map<String,Object> map = new HashMap<>();
        map.put("account",phoneNumber);
        map.put("password",pwd);
        String requestString = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestString);
        model.login(body, new BaseSubscriber<UserBean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                // The reply can arrive after detachView, so the view is only called while
                // attached.
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(UserBean data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onUserInfoLoaded(data);
                }
            }
        });
    }

}
