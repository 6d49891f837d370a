package app.contract;

import app.network.service.SubscriptionHolder;
import okhttp3.RequestBody;

public class ChangePasswordContract {

    public interface View2 extends BaseView {
        void onChangeSuccess(String data);
    }

    /**
     * ChangePasswordPresenter sends these, in order, as "password", "newPassword" and
     * "againPassword", whatever the parameter names here.
     */
    public interface Presenter {
        void changePassword(String newPassword, String againPassword, String fillingAgainPassword);
    }

    public interface Model extends SubscriptionHolder {
        void updatePassword(RequestBody body, rx.Subscriber callback);
    }
}
