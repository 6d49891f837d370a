package app.contract;

import app.network.service.SubscriptionHolder;
import okhttp3.RequestBody;

/**
 * Password reset. The presenter takes the password twice, and the view gets a String on success.
 */
public class ResetContract {

    public interface View2 extends BaseView {
        void onResetSuccess(String data);
    }

    public interface Presenter {
        void reset(String password, String againPassword);
    }

    public interface Model extends SubscriptionHolder {
        void reset(RequestBody body, i.n callback);
    }
}
