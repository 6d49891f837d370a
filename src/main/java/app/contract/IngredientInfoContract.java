/*
 * Loads one ingredient's details by material id: the model fetches with that id alone, and the
 * view receives an IngredientInfo.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.IngredientInfo;

public class IngredientInfoContract {

    public interface View2 extends BaseView {
        void showDetails(IngredientInfo data);
    }

    public interface Presenter {
        void loadIngredientDetail(int materialId);
    }

    public interface Model extends SubscriptionHolder {
        void getIngredientDetail(int materialId, rx.Subscriber callback);
    }
}
