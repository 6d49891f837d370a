/*
 * Sends page and size as a JSON body and passes the returned cookbook list, or the error, back to
 * the view while it is attached.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.CookbookContract;
import app.net.core.BaseSubscriber;
import app.network.service.ReportService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Pages through the bought cookbooks via the ReportService model.
 */
public class CollectionPresenter extends BasePresenter<CookbookContract.View2, CookbookContract.Model> implements CookbookContract.Presenter {

    @Override
    public CookbookContract.Model createModel() {
        return new ReportService();
    }

    @Override
    public void loadBoughtCookbooks(int page, int size, boolean isRefresh) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // A refresh skips the loading indicator, yet both result callbacks still call
        // dismissLoading.
        if (!isRefresh)
            showLoading();
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("size", size);

        // For page 2 and size 20 Gson produces a body such as {"page":2,"size":20}, with the keys
        // in HashMap order.
        String params = new Gson().toJson(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        // The request goes through submitReport on the model built by createModel, so attachView
        // must already have run.
        model.submitReport(body, new BaseSubscriber<List<CookbookBean>>() {
            @Override
            public void onEmpty() {
                // An empty reply reaches the view as a network error, and the list callback is not
                // called.
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(List<CookbookBean> data) {
                dismissLoading();
                if (isViewAttached())
                    getView().onCookbooksLoaded(data);
            }
        });
    }
}
