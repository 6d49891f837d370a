package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.DeviceBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Device contract. Saving reports a String, and deleteDevice identifies the device by its
 * cookingTool string, not by an id.
 */
public class DeviceContract {

    public interface View2 extends BaseView {
        void showDevices(List<DeviceBean> data);
        void onSaveResult(String data);
    }

    public interface Presenter {
        void switchDevice(int ingredientId, boolean isManual);
        void deleteDevice(String cookingTool);
    }

    public interface Model extends SubscriptionHolder {
        void saveDevice(RequestBody body, i.n callback);
        void getDevices(RequestBody body, i.n callback);
    }
}
