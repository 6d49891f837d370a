package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.DeviceBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Device contract. Unbinding reports a String, and unbindDevice identifies the device by its
 * MAC string, not by an id.
 */
public class DeviceContract {

    public interface View2 extends BaseView {
        void onDevicesLoaded(List<DeviceBean> data);
        void onDeviceAdded(String data);
    }

    public interface Presenter {
        void loadDevices(int page, boolean noLoading);
        void unbindDevice(String macAddr);
    }

    public interface Model extends SubscriptionHolder {
        void unbindDevice(RequestBody body, rx.Subscriber callback);
        void getDevices(RequestBody body, rx.Subscriber callback);
    }
}
