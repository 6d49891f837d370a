/*
 * Handles password reset and verification-code sending for an SMS view. Each request first checks
 * connectivity and shows a loading indicator. It then hands the call to the model built by
 * createModel and routes the reply back through a BaseSubscriber to the attached view. Failures go
 * to the view's onError and successes to a callback for that request. An empty reply is reported
 * as a network error.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.contract.SmsContract;
import app.net.core.BaseSubscriber;
import app.network.service.LoginService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AccountPresenter extends BasePresenter<SmsContract.View2, SmsContract.Model> implements SmsContract.Presenter{
    @Override
    public void resetPassword(String phone, String newPassword, String confirmPassword, String captcha) {
        // When offline, the method reports a network error and returns before the loading
        // indicator is shown, so no subscriber callback ever runs.
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("username", phone);
        map.put("newPassword", newPassword);
        map.put("againPassword", confirmPassword);
        map.put("captcha", captcha);
        map.put("appId","10002");
        // Gson turns the map into one JSON object holding the phone as username, both passwords,
        // the captcha and the appId; key order follows the HashMap.
        String requestString = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestString);
        model.resetPassword(body, new BaseSubscriber<String>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                // The reply can arrive after detachView, so the view is only called while
                // isViewAttached holds.
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(String str) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onResetPassword(str);
                }
            }
        });
    }

    @Override
    public void sendVerifyCode(String phone,int sendType) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // Unlike resetPassword, the phone and sendType go to the model as plain arguments, with no
        // JSON body.
        model.getVerifyCode(phone,sendType, new BaseSubscriber<VerifyCodeBean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(VerifyCodeBean data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onVerifyCodeSent(data);
                }
            }
        });
    }

    @Override
    public SmsContract.Model createModel() {
        // Every request in this class goes to this LoginService instance as its SmsContract.Model.
        return new LoginService();
    }
}
