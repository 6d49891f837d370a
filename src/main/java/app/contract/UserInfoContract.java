/*
 * Offers three ways in, each with its own model method: a platform id with an auth code, a
 * third-party identity with profile fields such as province, city, sex and avatar URL, or a
 * username and password.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.UserBean;
import okhttp3.RequestBody;

/**
 * Login contract. Every login goes to the model as a RequestBody, and the view receives
 * a UserBean.
 */
public class UserInfoContract {

    public interface View2 extends BaseView {
        void onLoginSuccess(UserBean data);
    }

    public interface Presenter {
        void loginByCode(int platform, String authCode);
        void loginByThirdParty(int loginWay, String openId, String provinceName, String cityName,
                               String accountName, int userSex, String headerUrl);
        void loginByAccount(String userName, String psw);
    }

    public interface Model extends SubscriptionHolder {
        void loginByCode(RequestBody body, rx.Subscriber callback);
        void login(RequestBody body, rx.Subscriber callback);
        void loginThird(RequestBody body, rx.Subscriber callback);
    }
}
