/*
 * Drives login through the UserService model in four ways: login by a chosen way, fetching
 * third-party login info, login with a third-party profile, and binding a phone to an open id.
 * Every request checks connectivity first, then shows loading, and builds a JSON body wherever it
 * sends parameters. Loading is hidden before the result or error is passed on, and the view is
 * skipped if it has been detached or collected. The model exists only after attachView, which must
 * come before any of these calls.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.ThirdBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.contract.ThirdPartyContract;
import app.net.core.BaseSubscriber;
import app.network.service.UserService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<ThirdPartyContract.View, ThirdPartyContract.Model> implements ThirdPartyContract.Presenter {
    @Override
    public void loginByWay(int loginWay) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }

        showLoading();
        // The body holds only loginWay, for example {"loginWay":2} when called with 2.
        Map<String, Object> params = new HashMap<>();
        params.put("loginWay", loginWay);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        model.requestLoginByWay(body, new BaseSubscriber<String>() {
            @Override
            public void onEmpty() {
                // An empty reply is reported to the view as a network error.
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // Each success path dismisses loading first, so the indicator is gone before the
                // view shows the result.
                if (isViewAttached())
                    getView().showLoginResult(data);
            }
        });
    }

    @Override
    public void loadThirdPartyInfo() {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }

        showLoading();
        // No body is sent, and the model call takes only the subscriber.
        model.requestThirdPartyInfo(new BaseSubscriber<ThirdBean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(ThirdBean data) {
                dismissLoading();
                if (isViewAttached())
                    getView().showThirdPartyInfo(data);
            }
        });
    }

    @Override
    public ThirdPartyContract.Model createModel() {
        return new UserService();
    }

    @Override
    public void loginByThirdParty(int loginWay, String code, String openId, String province, String city, String nickname, int sex, String thirdAvater) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // Nine keys are sent: the app id plus the eight arguments, with nickname stored under
        // nickName.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("loginWay", loginWay);
        params.put("code", code);
        params.put("openId", openId);
        params.put("nickName", nickname);
        params.put("sex", sex);
        params.put("thirdAvater", thirdAvater);
        params.put("province", province);
        params.put("city", city);
        // Gson writes loginWay and sex as numbers, and leaves out any null string argument under
        // its default settings.
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        model.requestThirdLogin(body, new BaseSubscriber<String>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // The raw String reply goes to showThirdLoginResult.
                if (isViewAttached())
                    getView().showThirdLoginResult(data);
            }
        });
    }

    @Override
    public void bindPhone(String phoneNumber, String openId) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // Binding sends the openId and the phone number under username.
        Map<String, Object> params = new HashMap<>();
        params.put("openId", openId);
        params.put("username", phoneNumber);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        model.confirmBind(body, new BaseSubscriber<String>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // The bind reply string is handed to showBindResult after loading is hidden.
                if (isViewAttached())
                    getView().showBindResult(data);
            }
        });
    }
}
