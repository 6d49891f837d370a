package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.api.bean.UserPlaceBean;
import okhttp3.RequestBody;

/**
 * Place contract for a user. Loading uses a userId, while delete and set-default use a zoneId.
 */
public class UserPlaceContract {

    public interface View2 extends BaseView {
        void showPlace(UserPlaceBean data);
        void onDeleteResult(Boolean data);
        void onDefaultResult(Boolean data);
        void showDishesInfo(DishesInfo data);
    }

    public interface Presenter {
        void loadPlace(int userId);
        void deletePlace(int zoneId);
        void setDefault(int zoneId);
        void loadDishesInfo(int userId);
        /**
         * updatePlace reaches the model as savePlace, carrying a RequestBody.
         */
        void updatePlace(int userId, String name);
    }

    public interface Model extends SubscriptionHolder {
        void getPlaceDetail(int userId, i.n callback);
        void deletePlace(int zoneId, i.n callback);
        void setDefaultPlace(int zoneId, i.n callback);
        /**
         * getDishesInfo takes a bare int id, unlike savePlace, which sends a body.
         */
        void getDishesInfo(int id, i.n callback);
        void savePlace(RequestBody body, i.n callback);
    }
}
