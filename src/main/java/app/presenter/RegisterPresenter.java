/*
 * Handles account registration, verification codes and password reset through the AuthService
 * model. Registration and reset post JSON bodies, while the code request passes phone and mode
 * straight to the model. Each call checks connectivity, shows loading, and hides it again before
 * reporting to the view. Registration and reset both report success through the same
 * showRegisterResult callback.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.contract.LoginContract;
import app.net.core.BaseSubscriber;
import app.network.service.AuthService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenter<LoginContract.View, LoginContract.Model> implements LoginContract.Presenter {
    @Override
    public LoginContract.Model createModel() {
        return new AuthService();
    }

    @Override
    public void registerAccount(String phoneNumber, String verifyCode, String openId) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // Unlike the password registration in LoginCodePresenter, no password is sent. The body
        // holds the app id, the phone as username, the code as captcha, fromType fixed at 1, and
        // the openId.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("username", phoneNumber);
        params.put("captcha", verifyCode);
        params.put("fromType", 1);
        params.put("openId", openId);
        // Gson writes fromType as the number 1, not as a string.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        model.requestRegister(body, new BaseSubscriber<String>() {
            @Override
            public void onEmpty() {
                // An empty reply is reported to the view as a network error.
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(String data) {
                // Loading is dismissed first, and then the server's string goes to the view.
                dismissLoading();
                if (isViewAttached())
                    getView().showRegisterResult(data);
            }
        });
    }

    @Override
    public void sendVerifyCode(String phone, int sendMode) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // Phone and mode pass straight through, and the returned VerifyCodeBean goes to
        // showVerifyCode.
        model.sendVerifyCode(phone, sendMode, new BaseSubscriber<VerifyCodeBean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                // Failures from all three calls go to the same onError with the code and message.
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(VerifyCodeBean data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showVerifyCode(data);
                }
            }
        });
    }

    @Override
    public void resetPassword(String phoneNumber, String openId) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }

        showLoading();
        // Reset sends only the phone as username and the openId. The body contains no code and no
        // new password.
        Map<String, Object> params = new HashMap<>();
        params.put("username", phoneNumber);
        params.put("openId", openId);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        model.requestResetPassword(body, new BaseSubscriber<String>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(String data) {
                dismissLoading();
                if (isViewAttached())
                    getView().showRegisterResult(data);
            }
        });
    }
}
