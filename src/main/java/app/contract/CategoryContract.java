package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Category browsing contract. Categories load with no arguments, and cookbooks load by category
 * and page.
 */
public class CategoryContract {

    public interface View2 extends BaseView {
        void showCategories(List<CookbookCategoryBean> data);
        void showCookbooks(List<CookbookBean> data);
    }

    public interface Presenter {
        void loadCategories();
        void loadCookbooks(int categoryId, int page, boolean isLoadMore);
    }

    public interface Model extends SubscriptionHolder {
        void getCategoryList(i.n callback);
        /**
         * getCategory carries its query in a RequestBody. getCategoryList sends no request data.
         */
        void getCategory(RequestBody body, i.n callback);
    }
}
