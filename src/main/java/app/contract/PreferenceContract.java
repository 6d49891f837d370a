package app.contract;

import app.network.service.SubscriptionHolder;
import okhttp3.RequestBody;

/**
 * Saves preferences for a user. age, sex and height are passed as Strings, and only userId as an
 * int.
 */
public class PreferenceContract {

    public interface View2 extends BaseView {
        void onPreferenceSaved(Boolean data);
    }

    public interface Presenter {
        void savePreference(int userId, String age, String sex, String height);
    }

    public interface Model extends SubscriptionHolder {
        void savePreference(RequestBody body, i.n callback);
    }
}
