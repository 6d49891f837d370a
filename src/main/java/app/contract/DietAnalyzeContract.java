/*
 * Declares the diet-analysis screen's two results and its model's two requests. The categories are
 * fetched with no input, and the search by type sends its query as a request body.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * 饮食分析 (DietAnalyzeActivity): the recipe categories and the recipes recommended for a meal.
 */
public class DietAnalyzeContract {

    public interface DietAnalyzeView extends BaseView {
        void showCookbookCategories(List<CookbookCategoryBean> records);

        void showRecommendCookbooks(List<CookbookBean> records);
    }

    public interface Model extends SubscriptionHolder {
        void getCookbookCategories(rx.Subscriber subscriber);

        void searchCookbooksByType(RequestBody body, rx.Subscriber subscriber);
    }
}
