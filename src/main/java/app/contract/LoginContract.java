/*
 * Three login paths: account and password with a device id, sending a code to an account, and
 * logging in with a code id and code. Both logins send a RequestBody, while sendCode passes
 * account and type directly.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import okhttp3.RequestBody;

public class LoginContract {

    public interface View2 extends BaseView {
        void onLoginSuccess(String data);
        void showVerifyCode(VerifyCodeBean data);
    }

    public interface Presenter {
        void login(String account, String password, String deviceId);
        void sendCode(String account, int type);
        void loginByCode(String codeId, String code);
    }

    public interface Model extends SubscriptionHolder {
        void login(RequestBody body, rx.Subscriber callback);
        void sendCode(String account, int type, rx.Subscriber callback);
        void loginByCode(RequestBody body, rx.Subscriber callback);
    }
}
