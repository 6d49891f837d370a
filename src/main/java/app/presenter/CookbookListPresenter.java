/*
 * Each request first checks connectivity, then shows loading where needed, then goes through the
 * PageService model. The subscriber's three outcomes (empty, failure and success) are mapped onto
 * view callbacks.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.CookbookOrderContract;
import app.net.core.BaseSubscriber;
import app.network.service.PageService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Drives the user's cookbook list and deleting a cookbook. Every result reaches the view only
 * while it is still attached.
 */
public class CookbookListPresenter extends BasePresenter<CookbookOrderContract.View2, CookbookOrderContract.Model> implements CookbookOrderContract.Presenter {
    @Override
    public CookbookOrderContract.Model createModel() {
        return new PageService();
    }

    @Override
    public void loadCookbooks(int page, int size, boolean isRefresh) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // When isRefresh is true the loading indicator is skipped, though dismissLoading still
        // runs in the callbacks.
        if (!isRefresh)
            showLoading();
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("size", size);

        // Page 1 with size 10 becomes a JSON body such as {"page":1,"size":10}, with the keys in
        // HashMap order.
        String params = new Gson().toJson(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        model.getMyCookbooks(body, new BaseSubscriber<List<CookbookBean>>() {
            @Override
            public void onEmpty() {
                // An empty result reaches the view as a network error, not as an empty list.
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errorCode, message);
                }
            }

            @Override
            public void onSuccess(List<CookbookBean> data) {
                // Loading is dismissed before the list is delivered, so the view receives
                // hideLoading and then onCookbooksLoaded.
                dismissLoading();
                if (isViewAttached()) {
                    getView().onCookbooksLoaded(data);
                }
            }
        });
    }

    @Override
    public void deleteCookbook(int cookbookId) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }

        // Deleting always shows loading, unlike the paged load, and passes only the id with no
        // JSON body.
        showLoading();
        model.deleteCookbook(cookbookId, new BaseSubscriber<String>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errorCode, message);
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissLoading();
                if (isViewAttached()) {
                    // The server's string reply is passed through unchanged.
                    getView().onDeleteSuccess(data);
                }
            }
        });
    }
}
