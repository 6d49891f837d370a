/*
 * Searches cookbooks by type for a CookbookSearchContract view, sending the filter and paging
 * values as a JSON body through the ProfileService model. When NetUtil.isNet() is false the
 * request is skipped with a network error, and results reach the view only while it is still
 * attached.
 */
package app.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.core.BaseSubscriber;
import app.network.service.ProfileService;
import app.contract.CookbookSearchContract;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CookbookPresenter extends BasePresenter<CookbookSearchContract.View2, CookbookSearchContract.Model>
        implements CookbookSearchContract.Presenter {

    /**
     * All five arguments go into the body unchanged. With noDialog true no loading indicator is
     * shown, though both outcome callbacks still call dismissLoading.
     */
    @Override
    public void loadCookbooks(int cookTypeId, String cookTypeName, int searchType, int page, int size, boolean noDialog) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        if (!noDialog) {
            showLoading();
        }

        // For cookTypeId=3, searchType=1, cookTypeName "Soup", page=1 and size=10 the body is
        // {"cookTypeId":3,"searchType":1,"cookTypeName":"Soup","page":1,"size":10}, with keys in
        // no fixed order.
        Map<String, Object> map = new HashMap<>();
        map.put("cookTypeId", cookTypeId);
        map.put("searchType", searchType);
        map.put("cookTypeName", cookTypeName);
        map.put("page", page);
        map.put("size", size);

        String bodyJson = new Gson().toJson(map);
        Log.e("TAG","bodyJson="+bodyJson);

        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), bodyJson);

        model.searchCookbooksByType(body, new BaseSubscriber<List<CookbookBean>>() {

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
            public void onSuccess(List<CookbookBean> cookbooks) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onCookbookListLoaded(cookbooks);
                }
            }

        });

    }

    /**
     * Returns a new ProfileService typed as CookbookSearchContract.Model.
     */
    @Override
    public CookbookSearchContract.Model createModel() {
        return new ProfileService();
    }

}
