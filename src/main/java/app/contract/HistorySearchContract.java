/*
 * Search history and cookbook search by name. The presenter loads or clears saved search keys and
 * searches with a keyword, a maxId and a page. The view receives a HistorySearchBean of keys, a
 * Boolean clear result or the matching CookbookBean list.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.HistorySearchBean;
import okhttp3.RequestBody;

import java.util.List;

public class HistorySearchContract {

    public interface View2 extends BaseView {
        void showCookbooks(List<CookbookBean> data);
        void onClearHistorySuccess(Boolean data);
        void showSearchKeys(HistorySearchBean data);
    }

    public interface Presenter {
        void loadSearchHistory();
        void clearSearchHistory();
        /**
         * keyword, maxId and page must all be packed into the single RequestBody that
         * searchCookbooksByName takes.
         */
        void searchCookbooks(String keyword, int maxId, int page, boolean noDialog);
    }

    public interface Model extends SubscriptionHolder {
        void getSearchHistory(rx.Subscriber callback);
        void clearSearchHistory(rx.Subscriber callback);
        /**
         * searchCookbooksByName takes a body, while getSearchHistory and clearSearchHistory take only the callback.
         */
        void searchCookbooksByName(RequestBody body, rx.Subscriber callback);
    }
}
