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
        void showIngredients(IngredientsBean data);
        void showCookbooks(List<CookbookBean> data);
        void onDeleteResult(Boolean data);
        void showDevices(List<DeviceBean> data);
        void showCategories(List<CookbookCategoryBean> data);
        void onSaveResult(Boolean data);
        void showInfo(IngredientInfo data);
    }

    public interface Presenter {
        /**
         * search takes the cooking tool and the label as Strings, not as ids.
         */
        void search(String cookingTool, String label);
        void deleteIngredient(int ingredientId);
        /**
         * searchIngredients and loadIngredientsByCategory both page by page number.
         */
        void searchIngredients(String keyword, int id, int page);
        void loadCategories();
        void loadInfo(int ingredientId);
        void loadIngredientsByCategory(int categoryId, int page, boolean refresh);
        void loadDevices();
    }

    public interface Model extends SubscriptionHolder {
        /**
         * Save and update send a RequestBody, while delete and info take only the ingredient id.
         */
        void saveIngredient(RequestBody body, i.n callback);
        void getAllCategories(i.n callback);
        void updateIngredient(RequestBody body, i.n callback);
        void deleteIngredient(int ingredientId, i.n callback);
        void getIngredientInfo(int ingredientId, i.n callback);
        /**
         * The list and category requests carry their query in a RequestBody. getAllCategories
         * carries none.
         */
        void getIngredientList(RequestBody body, i.n callback);
        void getCategories(RequestBody body, i.n callback);
    }
}
