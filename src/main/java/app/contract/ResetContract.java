package app.contract;

import app.network.service.SubscriptionHolder;
import okhttp3.RequestBody;

/**
 * Device binding. The presenter takes the device name and MAC, and the view gets a String on success.
 */
public class ResetContract {

    public interface View2 extends BaseView {
        void onSaveSuccess(String data);
    }

    public interface Presenter {
        void bindDevice(String deviceName, String deviceMac);
    }

    public interface Model extends SubscriptionHolder {
        void bindDevice(RequestBody body, rx.Subscriber callback);
    }
}
