package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Reviewed cookbook list contract, paged by page and size. showFoodCategories reports a Boolean outcome.
 */
public class CookbookListContract {

    public interface View2 extends BaseView {
        void showFoods(List<CookbookBean> data);
        void showFoodCategories(Boolean data);
    }

    public interface Presenter {
        void loadReviewedCookbooks(int page, int size, boolean isRefresh);
        void clearReviews();
    }

    public interface Model extends SubscriptionHolder {
        /**
         * clearReviews needs no request data. getReviewedCookbooks sends its query as a RequestBody.
         */
        void clearReviews(rx.Subscriber callback);
        void getReviewedCookbooks(RequestBody body, rx.Subscriber callback);
    }
}
