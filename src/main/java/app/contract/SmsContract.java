/*
 * Sending and checking SMS codes. sendCode takes phone and type, and verifyCode takes a code id,
 * the code, and device type and id. The model has getCode with direct arguments and sendSms with a
 * body.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import okhttp3.RequestBody;

public class SmsContract {

    public interface View2 extends BaseView {
        void onSendSuccess(String data);
        void showVerifyCode(VerifyCodeBean data);
    }

    public interface Presenter {
        void sendCode(String phone, int type);
        void verifyCode(String codeId, String code, String deviceType, String deviceId);
    }

    public interface Model extends SubscriptionHolder {
        void sendSms(RequestBody body, rx.Subscriber callback);
        void getCode(String phone, int type, rx.Subscriber callback);
    }
}
