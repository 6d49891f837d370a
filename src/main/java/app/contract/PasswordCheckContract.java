/*
 * Checks a user's current password: the presenter takes user id and password, the model receives a
 * RequestBody, and the view gets a Boolean.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import okhttp3.RequestBody;

public class PasswordCheckContract {

    public interface View2 extends BaseView {
        void onCheckResult(Boolean data);
    }

    public interface Presenter {
        void checkPassword(int userId, String currentPassword);
    }

    public interface Model extends SubscriptionHolder {
        void checkPassword(RequestBody body, rx.Subscriber callback);
    }
}
