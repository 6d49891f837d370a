/*
 * Declares the ranking screen's single result, the nutrient groups with their rankings, and the
 * input-free model call that loads them.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.FoodRankBean;

import java.util.List;

/**
 * 食物排行：营养素分组和各组的排行。
 */
public class FoodRankingContract {

    public interface View extends BaseView {
        void showFoodRanks(List<FoodRankBean> rankList);
    }

    public interface Model extends SubscriptionHolder {
        void getFoodRankings(rx.Subscriber callback);
    }
}
