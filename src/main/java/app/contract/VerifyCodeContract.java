package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import okhttp3.RequestBody;

/**
 * Sends and checks verification codes. A successful check yields a UserBean.
 */
public class VerifyCodeContract {

    public interface View2 extends BaseView {
        void showVerifyCode(VerifyCodeBean data);
        void onVerifySuccess(UserBean data);
    }

    public interface Presenter {
        void sendCode(String phone, int type);
        /**
         * checkCode identifies the sent code by codeId, not by phone.
         */
        void checkCode(String codeId, String code, String deviceId);
    }

    public interface Model extends SubscriptionHolder {
        void sendCode(String phone, int type, i.n callback);
        void verifyCode(RequestBody body, i.n callback);
    }
}
