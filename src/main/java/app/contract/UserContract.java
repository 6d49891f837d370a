package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.UserBean;
import okhttp3.RequestBody;

/**
 * Looks up a user by contact and type, both Strings, sent to the model as a RequestBody.
 */
public class UserContract {

    public interface View2 extends BaseView {
        void showUser(UserBean data);
    }

    public interface Presenter {
        void loadUser(String contact, String type);
    }

    public interface Model extends SubscriptionHolder {
        void getUser(RequestBody body, i.n callback);
    }
}
