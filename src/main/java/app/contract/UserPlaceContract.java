package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.api.bean.UserPlaceBean;
import okhttp3.RequestBody;

/**
 * Cookbook detail contract. Loading, favourite cancel/add and the order all go by cookbook id.
 */
public class UserPlaceContract {

    public interface View2 extends BaseView {
        void showUserPlace(UserPlaceBean data);
        void onCancelCollectSuccess(Boolean data);
        void onCollectSuccess(Boolean data);
        void showDishesInfo(DishesInfo data);
    }

    public interface Presenter {
        void loadDish(int id);
        void cancelCollect(int cookbookId);
        void collect(int cookbookId);
        void loadDishDetail(int id);
        /**
         * placeOrder sends the cookbook id and the remark to the model as a RequestBody.
         */
        void placeOrder(int cookbookId, String remark);
    }

    public interface Model extends SubscriptionHolder {
        void getMyCookbookDetail(int id, rx.Subscriber callback);
        void cancelCollect(int id, rx.Subscriber callback);
        void checkCollected(int id, rx.Subscriber callback);
        /**
         * getCookbookDetail takes a bare int id, unlike placeOrder, which sends a body.
         */
        void getCookbookDetail(int id, rx.Subscriber callback);
        void placeOrder(RequestBody body, rx.Subscriber callback);
    }
}
