/*
 * Phone change by verification code. sendCode has the model fetch a code with a numeric type,
 * giving the view a VerifyCodeBean, while verifyCode ends in a changePhone body and a String
 * result.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import okhttp3.RequestBody;

public class CodeContract {

    public interface View2 extends BaseView {
        void onVerifySuccess(String data);
        void showVerifyCode(VerifyCodeBean data);
    }

    public interface Presenter {
        void verifyCode(String phone, String verifyCode);
        void sendCode(String phone, int type);
    }

    public interface Model extends SubscriptionHolder {
        void getVerifyCode(String phone, int type, rx.Subscriber callback);
        void changePhone(RequestBody body, rx.Subscriber callback);
    }
}
