/*
 * Declares the ranked-foods screen's callbacks, among them an ingredient list and a load-failure
 * signal, and the single model call that loads one page of a ranking.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.FoodClassRankBean;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * 一个排行的食物，按页加载。The model receives the query as a RequestBody.
 */
public class RankListContract {

    public interface View extends BaseView {
        void showRankList(FoodClassRankBean bean);
        void showIngredients(List<IngredientChildBean> ingredientList);
        void showLoadFail();
    }

    public interface Model extends SubscriptionHolder {
        void getFoodRankList(RequestBody body, rx.Subscriber callback);
    }
}
