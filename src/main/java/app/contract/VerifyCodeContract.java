/*
 * sendVerifyCode and getVerifyCode take the phone and an int send mode directly and yield a
 * VerifyCodeBean. register takes phone, password and code, which must reach the model packed into
 * one RequestBody.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import okhttp3.RequestBody;

/**
 * Sends verification codes and registers. A successful registration yields a UserBean.
 */
public class VerifyCodeContract {

    public interface View2 extends BaseView {
        void onVerifyCode(VerifyCodeBean data);
        void onRegisterSuccess(UserBean data);
    }

    public interface Presenter {
        void sendVerifyCode(String phoneNumber, int mode);
        void register(String phoneNumber, String password, String verifyCode);
    }

    public interface Model extends SubscriptionHolder {
        void getVerifyCode(String phone, int sendType, rx.Subscriber callback);
        void register(RequestBody body, rx.Subscriber callback);
    }
}
