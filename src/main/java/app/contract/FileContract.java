package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.FileBean;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * File contract. The model offers plain-body, image and multipart uploads.
 */
public class FileContract {

    public interface View2 extends BaseView {
        void onUploadSuccess(String url);
        void showFile(FileBean data);
        void onDeleteSuccess(String url);
    }

    public interface Presenter {
        void requestUpload(int type, String path);
        void submitFile(int type, String name, String path, int isDefault, String extra);
        void deleteFile(String url);
    }

    public interface Model extends SubscriptionHolder {
        void uploadFile(RequestBody body, i.n callback);
        void uploadImage(RequestBody body, i.n callback);
        /**
         * This variant takes the file as a MultipartBody.Part, next to a separate RequestBody.
         */
        void uploadPart(RequestBody body, MultipartBody.Part part, i.n callback);
    }
}
