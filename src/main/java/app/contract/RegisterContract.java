/*
 * Registration by phone and verification code. sendCode requests a code with a numeric type and
 * yields a VerifyCodeBean, and register submits phone and code as a RequestBody, reporting a
 * Boolean.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import okhttp3.RequestBody;

public class RegisterContract {

    public interface View2 extends BaseView {
        void showVerifyCode(VerifyCodeBean data);
        void onRegisterResult(Boolean data);
    }

    public interface Presenter {
        void sendCode(String phone, int type);
        void register(String phone, String code);
    }

    public interface Model extends SubscriptionHolder {
        void sendCode(String phone, int type, rx.Subscriber callback);
        void register(RequestBody body, rx.Subscriber callback);
    }
}
