/*
 * Checks for an app update: the presenter takes a long version code, the model receives it inside
 * a RequestBody, and the view gets a VersionBean.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.VersionBean;
import okhttp3.RequestBody;

public class VersionContract {

    public interface View2 extends BaseView {
        void showVersion(VersionBean data);
    }

    public interface Presenter {
        void checkVersion(long versionCode);
    }

    public interface Model extends SubscriptionHolder {
        void checkVersion(RequestBody body, rx.Subscriber callback);
    }
}
