package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Bought cookbooks contract. The view receives one page of the list.
 */
public class CookbookContract {

    public interface View2 extends BaseView {
        void onCookbooksLoaded(List<CookbookBean> data);
    }

    public interface Presenter {
        void loadBoughtCookbooks(int page, int size, boolean isRefresh);
    }

    public interface Model extends SubscriptionHolder {
        /**
         * The model takes only a body, so the presenter's page and size must be encoded into it.
         */
        void submitReport(RequestBody body, rx.Subscriber callback);
    }
}
