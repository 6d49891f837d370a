/*
 * Checks a phone number before changing it; PhoneCheckPresenter sends it as the username field,
 * and the view gets a String reply.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import okhttp3.RequestBody;

public class PhoneContract {

    public interface View2 extends BaseView {
        void onCheckSuccess(String data);
    }

    public interface Presenter {
        void checkPhone(String phone);
    }

    public interface Model extends SubscriptionHolder {
        void confirmChangePhone(RequestBody body, rx.Subscriber callback);
    }
}
