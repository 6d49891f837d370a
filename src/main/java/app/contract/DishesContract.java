/*
 * Searches dish advice by keyword: the model fetches matching foods from a RequestBody query, and
 * the view receives a list of DishesInfo.FoodDtosBean entries.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import okhttp3.RequestBody;

import java.util.List;

public class DishesContract {

    public interface View2 extends BaseView {
        void onAdviceFoodsLoaded(List<DishesInfo.FoodDtosBean> data);
    }

    public interface Presenter {
        void searchDishes(String keyword);
    }

    public interface Model extends SubscriptionHolder {
        void getAdviceFoods(RequestBody body, rx.Subscriber callback);
    }
}
