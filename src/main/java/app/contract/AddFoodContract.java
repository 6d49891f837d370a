/*
 * Declares what the add-food screen shows and which requests its model makes. Each model call
 * takes an RxJava 1 subscriber that receives the reply's data, and the model extends
 * SubscriptionHolder.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import com.ixrivio.kitchen.api.bean.UnitNutritionBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * 添加食物 (AddFoodActivity): foods by list type and keyword, unit nutrition, deleting a custom
 * food, saving a meal's records.
 */
public class AddFoodContract {

    public interface AddFoodView extends BaseView {
        void showIngredientList(List<IngredientChildBean> list);

        void showUnitNutrition(UnitNutritionBean data);

        void onDeleted(Boolean data);

        void onSaved(Boolean data);
    }

    public interface Model extends SubscriptionHolder {
        /**
         * AddFoodPresenter fills this body with the name, page, size and listType fields.
         */
        void getDietFoods(RequestBody body, rx.Subscriber subscriber);

        void getUnitNutrition(int foodId, rx.Subscriber subscriber);

        void deleteCustomFood(int id, rx.Subscriber subscriber);

        void saveDietRecords(RequestBody body, rx.Subscriber subscriber);
    }
}
