/*
 * Asks the server whether a newer app version exists, for a VersionContract view, through the
 * RefundService model. When offline it only calls showNetError. Otherwise it shows loading, posts
 * the app id with the current version, and hands the VersionBean or error to the view if it is
 * attached.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.VersionBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.net.core.BaseSubscriber;
import app.network.service.RefundService;
import app.contract.VersionContract;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VersionPresenter extends BasePresenter<VersionContract.View2, VersionContract.Model>
        implements VersionContract.Presenter {

    @Override
    public void checkVersion(long currentVersion) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();

        // appId is sent as the fixed string "10002", so it is quoted in the JSON, while
        // currentVersion stays a number, for example {"appId":"10002","currentVersion":12}.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "10002");
        map.put("currentVersion", currentVersion);

        String bodyJson = new Gson().toJson(map);

        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), bodyJson);

        model.checkVersion(body, new BaseSubscriber<VersionBean>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String errorMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, resultCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(VersionBean versionBean) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showVersion(versionBean);
                }
            }

        });
    }

    /**
     * Returns a new RefundService typed as VersionContract.Model.
     */
    @Override
    public VersionContract.Model createModel() {
        return new RefundService();
    }

}
