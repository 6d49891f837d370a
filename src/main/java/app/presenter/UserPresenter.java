/*
 * Logs a user in by one of three routes: an authorization code, third-party profile data, or a
 * username and password. Each route reports the resulting UserBean to the attached view through
 * the same onLoginSuccess callback. Each one checks connectivity, shows a loading indicator,
 * builds a JSON body that includes the appId, and sends it through the model from createModel.
 * Errors go to onError, and an empty reply is reported as a network error.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.contract.UserInfoContract;
import app.net.core.BaseSubscriber;
import app.network.service.RatingService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserPresenter extends BasePresenter<UserInfoContract.View2, UserInfoContract.Model> implements UserInfoContract.Presenter {

    @Override
    public UserInfoContract.Model createModel() {
        // All three login routes send their requests to this RatingService instance.
        return new RatingService();
    }

    @Override
    public void loginByCode(int platform, String authCode) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("appId","10002");
        // The platform is sent under loginWay and the authCode under code; neither is checked
        // here.
        map.put("loginWay",platform);
        map.put("code",authCode);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        model.loginByCode(body, new BaseSubscriber<UserBean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(UserBean userInfo) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onLoginSuccess(userInfo);
                }
            }
        });
    }

    @Override
    public void loginByThirdParty(int loginWay, String openId, String provinceName, String cityName,
                                  String accountName, int userSex, String headerUrl) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // The profile fields are mapped to server key names: provinceName to province, cityName to
        // city, accountName to nickName, userSex to sex and headerUrl to thirdAvater. Renaming a
        // key here changes what the server receives.
        Map<String,Object> map = new HashMap<>();
        map.put("appId","10002");
        map.put("loginWay",loginWay);
        map.put("openId",openId);
        map.put("province",provinceName);
        map.put("city",cityName);
        map.put("nickName",accountName);
        map.put("sex",userSex);
        map.put("thirdAvater",headerUrl);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        // Third-party logins use model.loginThird, while the code and account routes use
        // loginByCode and login.
        model.loginThird(body, new BaseSubscriber<UserBean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(UserBean userInfo) {
                dismissLoading();
                if (isViewAttached()) {
                    // All three routes report success through onLoginSuccess, so the callback
                    // alone does not tell the view which route completed.
                    getView().onLoginSuccess(userInfo);
                }
            }
        });
    }

    @Override
    public void loginByAccount(String userName, String psw) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("appId","10002");
        // Unlike PasswordLoginPresenter, which sends account and password, this body keys the name
        // as username and adds the appId.
        map.put("username",userName);
        map.put("password",psw);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        model.login(body, new BaseSubscriber<UserBean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                // Errors reach the view only while it is still attached.
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(UserBean data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onLoginSuccess(data);
                }
            }
        });
    }
}
