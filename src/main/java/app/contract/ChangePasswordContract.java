/*
 * Password change contract: the presenter takes old, new and confirmation passwords, the model
 * receives them as one RequestBody, and the view gets the String reply on success.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import okhttp3.RequestBody;

public class ChangePasswordContract {

    public interface View2 extends BaseView {
        void onChangeSuccess(String data);
    }

    /**
     * ChangePasswordPresenter sends these, in order, as "password", "newPassword" and
     * "againPassword".
     */
    public interface Presenter {
        void changePassword(String oldPassword, String newPassword, String confirmPassword);
    }

    public interface Model extends SubscriptionHolder {
        void updatePassword(RequestBody body, rx.Subscriber callback);
    }
}
