package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.HistorySearchBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Search-history contract. The view also receives search results as lists of CookbookBean.
 */
public class HistorySearchContract {

    public interface View2 extends BaseView {
        void showSearchResult(List<CookbookBean> data);
        void onClearResult(Boolean data);
        void showHistory(HistorySearchBean data);
    }

    public interface Presenter {
        void loadHistory();
        void clearHistory();
        void search(String keyword, int categoryId, int page, boolean isBack);
    }

    public interface Model extends SubscriptionHolder {
        void getHistory(i.n callback);
        void clearHistory(i.n callback);
        /**
         * saveHistory takes a body, while getHistory and clearHistory take only the callback.
         */
        void saveHistory(RequestBody body, i.n callback);
    }
}
