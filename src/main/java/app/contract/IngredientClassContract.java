/*
 * Loads the unpaged list of ingredient classes: the model needs only a subscriber, and the view
 * gets an IngredientsClassBean list.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.IngredientsClassBean;

import java.util.List;

public class IngredientClassContract {

    public interface View2 extends BaseView {
        void showIngredientClasses(List<IngredientsClassBean> data);
    }

    public interface Presenter {
        void loadIngredientClasses();
    }

    public interface Model extends SubscriptionHolder {
        void getIngredientClasses(rx.Subscriber callback);
    }
}
