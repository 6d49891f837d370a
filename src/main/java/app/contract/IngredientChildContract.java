/*
 * Lists the ingredients within one ingredient type. The presenter pages by start offset and
 * length, not page number, and the model gets the query as a RequestBody, returning
 * IngredientChildBean items.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import okhttp3.RequestBody;

import java.util.List;

public class IngredientChildContract {

    public interface View2 extends BaseView {
        void showIngredients(List<IngredientChildBean> data);
    }

    public interface Presenter {
        void loadIngredientChildren(int ingredientId, int start, int length, boolean recommend);
    }

    public interface Model extends SubscriptionHolder {
        void getIngredientsByType(RequestBody body, rx.Subscriber callback);
    }
}
