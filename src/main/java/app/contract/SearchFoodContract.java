/*
 * Declares the food-search screen's callbacks and the four model calls behind them. History is
 * fetched and cleared without input. A page of results and the nutrients of a chosen food each
 * send their query as a request body. Every reply reaches an RxJava 1 subscriber.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.FoodBean;
import com.ixrivio.kitchen.api.bean.HistorySearchBean;
import com.ixrivio.kitchen.api.bean.IngredientInfo;
import okhttp3.RequestBody;

import java.util.List;

/**
 * 搜索食物：历史搜索、热门搜索、按名称分页搜索，选中的食物取每100克的营养。
 */
public class SearchFoodContract {

    public interface View extends BaseView {
        void showHistory(HistorySearchBean data);
        void showSearchResult(List<FoodBean> list);
        void onHistoryCleared(Boolean data);
        void onIngredientSelected(IngredientInfo info);
    }

    public interface Model extends SubscriptionHolder {
        void getFoodSearchHistory(rx.Subscriber callback);
        void clearFoodSearchHistory(rx.Subscriber callback);
        void searchFoodPage(RequestBody body, rx.Subscriber callback);
        void getFoodNutrients(RequestBody body, rx.Subscriber callback);
    }
}
