package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.api.bean.FileBean;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Dish contract for create, edit, delete and image upload. Saving reports an Integer rather than a
 * Boolean.
 */
public class DishesInfoContract {

    public interface View2 extends BaseView {
        void onDeleteResult(Boolean data);
        void showUploadResult(FileBean data);
        void onSaveResult(Integer data);
        void showDishesInfo(DishesInfo data);
    }

    public interface Presenter {
        void create(DishesInfo data);
        /**
         * foodId is a String and reaches the model as its own RequestBody, beside the image part.
         */
        void uploadImage(String path, String foodId);
        void deleteDishes(int dishesId);
        void edit(DishesInfo data);
    }

    public interface Model extends SubscriptionHolder {
        /**
         * create and edit pass a whole DishesInfo, which must be serialised into this RequestBody.
         */
        void createDishes(RequestBody body, i.n callback);
        void deleteDishes(int dishesId, i.n callback);
        void uploadImage(RequestBody idBody, MultipartBody.Part file, i.n callback);
        void updateDishes(RequestBody body, i.n callback);
    }
}
