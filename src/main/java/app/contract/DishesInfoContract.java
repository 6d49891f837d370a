package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.api.bean.FileBean;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Dish contract for create, load for edit, update and file upload. Saving reports an Integer
 * rather than a Boolean.
 */
public class DishesInfoContract {

    public interface View2 extends BaseView {
        void showUpdateResult(Boolean data);
        void showFileUploaded(FileBean data);
        void showSaveResult(Integer data);
        void showDishForEdit(DishesInfo data);
    }

    public interface Presenter {
        void saveDish(DishesInfo data);
        /**
         * versionType is a String and reaches the model as its own RequestBody, beside the file part.
         */
        void uploadFile(String filePath, String versionType);
        void loadDishForEdit(int id);
        void updateDish(DishesInfo data);
    }

    public interface Model extends SubscriptionHolder {
        /**
         * saveDish and updateDish pass a whole DishesInfo, which must be serialised into this RequestBody.
         */
        void createDraft(RequestBody body, rx.Subscriber callback);
        void getDraftDetail(int id, rx.Subscriber callback);
        void uploadFile(RequestBody body, MultipartBody.Part file, rx.Subscriber callback);
        void uploadCookbook(RequestBody body, rx.Subscriber callback);
    }
}
