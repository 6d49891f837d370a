package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Cookbook order contract. Lists are paged by page and size, and deleting reports a String.
 */
public class CookbookOrderContract {

    public interface View2 extends BaseView {
        void onCookbooksLoaded(List<CookbookBean> data);
        void onDeleteSuccess(String data);
    }

    public interface Presenter {
        void loadCookbooks(int page, int size, boolean isRefresh);
        void deleteCookbook(int cookbookId);
    }

    public interface Model extends SubscriptionHolder {
        void getMyCookbooks(RequestBody body, rx.Subscriber callback);
        /**
         * Deletion goes by cookbook id alone, with no request body.
         */
        void deleteCookbook(int cookbookId, rx.Subscriber callback);
    }
}
