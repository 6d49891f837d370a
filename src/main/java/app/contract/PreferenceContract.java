package app.contract;

import app.network.service.SubscriptionHolder;
import okhttp3.RequestBody;

/**
 * Submits search feedback. content, assistProblem and detailPhoneNumber are passed as Strings, and
 * only type as an int.
 */
public class PreferenceContract {

    public interface View2 extends BaseView {
        void onSubmitSuccess(Boolean data);
    }

    public interface Presenter {
        void submitFeedback(int type, String content, String assistProblem, String detailPhoneNumber);
    }

    public interface Model extends SubscriptionHolder {
        void sendFeedback(RequestBody body, rx.Subscriber callback);
    }
}
