package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.api.bean.DeviceBean;
import com.ixrivio.kitchen.api.bean.IngredientInfo;
import com.ixrivio.kitchen.api.bean.IngredientsBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Ingredient contract. One view covers search, categories, detail, the device list, and save and
 * delete results.
 */
public class IngredientContract {

    public interface View2 extends BaseView {
        void showSearchResult(IngredientsBean data);
        void showCookbooks(List<CookbookBean> data);
        void onUncollectSuccess(Boolean data);
        void onDevicesLoaded(List<DeviceBean> data);
        void showCategories(List<CookbookCategoryBean> data);
        void onCollectSuccess(Boolean data);
        void onIngredientInfo(IngredientInfo data);
    }

    public interface Presenter {
        /**
         * loadFoodInfo takes the food name and the weight as Strings, not as ids.
         */
        void loadFoodInfo(String name, String weight);
        void cancelCollect(int id);
        /**
         * searchCookbooks and loadCookbooks both page by page number.
         */
        void searchCookbooks(String keyword, int page, int size);
        void loadCategories();
        void collect(int id);
        void loadCookbooks(int page, int size, boolean noLoading);
        void loadDevices();
    }

    public interface Model extends SubscriptionHolder {
        /**
         * The nutrient request sends a RequestBody, while collect and cancel take only the cookbook id.
         */
        void getFoodNutrients(RequestBody body, rx.Subscriber callback);
        void getCookbookCategories(rx.Subscriber callback);
        void getDevices(RequestBody body, rx.Subscriber callback);
        void cancelCollect(int id, rx.Subscriber callback);
        void checkCollected(int id, rx.Subscriber callback);
        /**
         * The list and search requests carry their query in a RequestBody. getCookbookCategories
         * carries none.
         */
        void getHotCookbooks(RequestBody body, rx.Subscriber callback);
        void searchIngredientsByName(RequestBody body, rx.Subscriber callback);
    }
}
