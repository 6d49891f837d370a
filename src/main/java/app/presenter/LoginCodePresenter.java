/*
 * Handles two phone flows through the SmsService model: requesting a verification code for a
 * number and mode, and registering with number, password and code. Each flow checks connectivity
 * and shows loading. Empty, failed and successful responses are then mapped onto view callbacks,
 * which run only while the view is attached.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.contract.VerifyCodeContract;
import app.net.core.BaseSubscriber;
import app.network.service.SmsService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends verification codes and registers by phone through the SmsService model.
 */
public class LoginCodePresenter extends BasePresenter<VerifyCodeContract.View2, VerifyCodeContract.Model> implements VerifyCodeContract.Presenter {
    @Override
    public VerifyCodeContract.Model createModel() {
        return new SmsService();
    }

    @Override
    public void sendVerifyCode(String phoneNumber, int mode) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // The phone number and mode pass unchanged to the model, and no JSON body is built for
        // this request.
        model.getVerifyCode(phoneNumber, mode, new BaseSubscriber<VerifyCodeBean>() {
            @Override
            public void onEmpty() {
                // An empty reply reaches the view as a network error.
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(VerifyCodeBean data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onVerifyCode(data);
                }
            }
        });
    }

    @Override
    public void register(String phoneNumber, String password, String verifyCode) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }

        showLoading();
        // The body carries the app id, the phone number as username, the password, the code as
        // captcha, and fromType set to 1 for every registration made here.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("username", phoneNumber);
        params.put("password", password);
        params.put("captcha", verifyCode);
        params.put("fromType", 1);
        // Gson writes fromType as the number 1, and the keys follow HashMap iteration order rather
        // than insertion order.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        model.register(body, new BaseSubscriber<UserBean>() {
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
            public void onSuccess(UserBean data) {
                dismissLoading();
                // On success the UserBean goes to onRegisterSuccess after loading is hidden.
                if (isViewAttached())
                    getView().onRegisterSuccess(data);
            }
        });
    }
}
