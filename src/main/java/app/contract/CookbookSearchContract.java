package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Cookbook search contract. All of the presenter's search arguments reach the model in a single
 * RequestBody.
 */
public class CookbookSearchContract {

    public interface View2 extends BaseView {
        void showSearchResult(List<CookbookBean> data);
    }

    public interface Presenter {
        /**
         * size lets the caller choose the page length, alongside the page number.
         */
        void search(int categoryId, String keyword, int type, int page, int size, boolean recommend);
    }

    public interface Model extends SubscriptionHolder {
        void searchCookbook(RequestBody body, i.n callback);
    }
}
