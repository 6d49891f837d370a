/*
 * Sends verification codes and submits captchas for a RegisterContract view using the
 * VerifyService model. Both methods skip the request with showNetError when NetUtil.isNet() is
 * false and otherwise show the loading indicator. On either outcome they dismiss the indicator and
 * notify the view only while it is still attached. The two calls share no state, so this class
 * does not require sendVerifyCode to run before submitCaptcha.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.net.core.BaseSubscriber;
import app.network.service.VerifyService;
import app.contract.RegisterContract;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VerifyCodePresenter extends BasePresenter<RegisterContract.View2, RegisterContract.Model>
        implements RegisterContract.Presenter {

    /**
     * The phone number and sendType go to the model as plain arguments, not as a JSON body; the
     * VerifyCodeBean reply is passed to showVerifyCode.
     */
    @Override
    public void sendVerifyCode(String phoneNumber, int sendType) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.sendVerifyCode(phoneNumber, sendType, new BaseSubscriber<VerifyCodeBean>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String errorMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, resultCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(VerifyCodeBean result) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showVerifyCode(result);
                }
            }

        });
    }

    @Override
    public void submitCaptcha(String captcha, String reason) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();

        // For captcha "1234" and reason "login" the body is {"captcha":"1234","reason":"login"},
        // with keys in no fixed order.
        Map<String, Object> map = new HashMap<>();
        map.put("captcha", captcha);
        map.put("reason", reason);

        String bodyJson = new Gson().toJson(map);

        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), bodyJson);

        model.submitCaptcha(body, new BaseSubscriber<Boolean>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String errorMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, resultCode, errorMsg);
                }
            }

            // A false result still comes through onSuccess and is passed to showCaptchaResult for
            // the view to judge.
            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showCaptchaResult(result);
                }
            }

        });
    }

    /**
     * Returns a new VerifyService typed as RegisterContract.Model.
     */
    @Override
    public RegisterContract.Model createModel() {
        return new VerifyService();
    }

}
