/*
 * Profile edits: third-party avatar, user details, and an avatar file upload. The view has one
 * callback per action, a String for the two updates and a FileBean for the upload. User details
 * travel as nickname, birthday, an int sex and a remark.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.FileBean;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * File contract. The model offers two plain-body profile updates and a multipart upload.
 */
public class FileContract {

    public interface View2 extends BaseView {
        void showThirdAvatarUpdated(String data);
        void showAvatarUploaded(FileBean data);
        void showUserInfoUpdated(String data);
    }

    public interface Presenter {
        void updateThirdAvatar(int userId, String path);
        void updateUserInfo(int userId, String nickname, String birthday, int sex, String remark);
        void uploadAvatar(String path);
    }

    public interface Model extends SubscriptionHolder {
        void updateFamily(RequestBody body, rx.Subscriber callback);
        void updateAvatar(RequestBody body, rx.Subscriber callback);
        void uploadFile(RequestBody body, MultipartBody.Part part, rx.Subscriber callback);
    }
}
