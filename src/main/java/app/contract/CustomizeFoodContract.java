/*
 * Pairs the custom-food screen's two callbacks with its model's two requests: a multipart upload
 * of the photo alongside a request body, and the save of the food as a request body.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.FileBean;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 自定义食物 (CustomizeFoodActivity): the photo upload and saving the food.
 */
public class CustomizeFoodContract {

    public interface CustomizeFoodView extends BaseView {
        void onFileUploaded(FileBean fileBean);

        void onSaveFinished(Boolean responseBean);
    }

    public interface Model extends SubscriptionHolder {
        void uploadFile(RequestBody body, MultipartBody.Part file, rx.Subscriber subscriber);

        void addCustomFood(RequestBody body, rx.Subscriber subscriber);
    }
}
