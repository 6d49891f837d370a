/*
 * Declares the view, presenter and model roles for browsing cookbook categories and paging through
 * new cookbooks. The presenter asks for categories or a page. The model fetches them through an
 * rx.Subscriber, and the view receives each result as a list of category or cookbook beans.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import okhttp3.RequestBody;

import java.util.List;

public class CategoryContract {

    public interface View2 extends BaseView {
        void showCategories(List<CookbookCategoryBean> data);
        void showCookbooks(List<CookbookBean> data);
    }

    public interface Presenter {
        void loadCategories();
        void loadCookbookPage(int page, int size, boolean noDialog);
    }

    public interface Model extends SubscriptionHolder {
        void getCookbookCategories(rx.Subscriber callback);
        /**
         * getNewCookbooks carries its query in a RequestBody. getCookbookCategories sends no request data.
         */
        void getNewCookbooks(RequestBody body, rx.Subscriber callback);
    }
}
