package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Cookbook list contract, paged by category. onFavoriteResult reports a Boolean outcome.
 */
public class CookbookListContract {

    public interface View2 extends BaseView {
        void showCookbooks(List<CookbookBean> data);
        void onFavoriteResult(Boolean data);
    }

    public interface Presenter {
        void loadCookbooks(int categoryId, int page, boolean refresh);
        void refresh();
    }

    public interface Model extends SubscriptionHolder {
        /**
         * getCookbookList needs no request data. getCookbookPage sends its query as a RequestBody.
         */
        void getCookbookList(i.n callback);
        void getCookbookPage(RequestBody body, i.n callback);
    }
}
