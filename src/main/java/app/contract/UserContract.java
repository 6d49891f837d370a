package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.UserBean;
import okhttp3.RequestBody;

/**
 * Logs in with account and password, both Strings, sent to the model as a RequestBody.
 */
public class UserContract {

    public interface View2 extends BaseView {
        void onUserInfoLoaded(UserBean data);
    }

    public interface Presenter {
        void loginWithPassword(String phoneNumber, String pwd);
    }

    public interface Model extends SubscriptionHolder {
        void login(RequestBody body, rx.Subscriber callback);
    }
}
