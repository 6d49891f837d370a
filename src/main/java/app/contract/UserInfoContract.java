package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.UserBean;
import okhttp3.RequestBody;

/**
 * User info contract. Updates and lookups go to the model as a RequestBody, and the view receives
 * a UserBean.
 */
public class UserInfoContract {

    public interface View2 extends BaseView {
        void showUserInfo(UserBean data);
    }

    public interface Presenter {
        void updateInfo(int age, String contact, String name, String url, String mobile, int type, String serialNum);
        /**
         * The model's uploadAvatar takes only a RequestBody, with no separate MultipartBody.Part.
         */
        void uploadAvatar(String path, String fromType);
        void updateField(int id, String field);
    }

    public interface Model extends SubscriptionHolder {
        void updateUserInfo(RequestBody body, i.n callback);
        void getUserInfo(RequestBody body, i.n callback);
        void uploadAvatar(RequestBody idBody, i.n callback);
    }
}
