/*
 * Loads paged lists of collected cookbooks and hot cookbooks, and cancels a collection, feeding
 * each result to a CookbookFavoriteContract view. Every request follows the same order. It returns
 * with a network error when offline, optionally shows a loading indicator, and posts the call to
 * the model from createModel. On reply it dismisses loading and calls the view only if one is
 * still attached. Both list loads send the same page and size JSON body and differ only in the
 * model call and in which view callback receives the list.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.CookbookFavoriteContract;
import app.net.core.BaseSubscriber;
import app.network.service.MessageService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CookbookPresenter2 extends BasePresenter<CookbookFavoriteContract.View2, CookbookFavoriteContract.Model> implements CookbookFavoriteContract.Presenter {

    @Override
    public void loadCookbooks(int page, int size, boolean noLoading) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // When noLoading is true, this request runs without showing the loading indicator.
        if (!noLoading) {
            showLoading();
        }
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("size",size);
        // For page 2 and size 10, the body is {"page":2,"size":10}.
        String requestString = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestString);
        model.getCollectedCookbooks(body, new BaseSubscriber<List<CookbookBean>>() {
            @Override
            public void onEmpty() {
                // An empty reply is reported as a network error; this path does not call
                // dismissLoading.
                showNetError();
            }
            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                // The reply can arrive after the view is detached, so getView is only used while a
                // view is attached.
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                }
            }

            @Override
            public void onSuccess(List<CookbookBean> books) {
                dismissLoading();
                if (isViewAttached()) {
                    // The collected list goes to onFavoritesLoaded, while loadHotCookbooks sends
                    // its list to onRecommendLoaded.
                    getView().onFavoritesLoaded(books);
                }
            }
        });
    }

    @Override
    public void cancelCollect(int cookbookId) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // The cookbook id is passed straight to the model; no JSON body is built for this call.
        model.cancelCollect(cookbookId, new BaseSubscriber<Boolean>() {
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
            public void onSuccess(Boolean ret) {
                dismissLoading();
                if (isViewAttached()) {
                    // The Boolean from the server is forwarded unchanged to onRemoveSuccess.
                    getView().onRemoveSuccess(ret);
                }
            }
        });
    }

    @Override
    public void loadHotCookbooks(int page, int size, boolean noLoading) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        if (!noLoading) {
            showLoading();
        }
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("size",size);
        String requestString = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestString);
        model.getHotCookbooks(body, new BaseSubscriber<List<CookbookBean>>() {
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
            public void onSuccess(List<CookbookBean> books) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onRecommendLoaded(books);
                }
            }
        });
    }

    @Override
    public CookbookFavoriteContract.Model createModel() {
        // All three requests above go through this MessageService instance.
        return new MessageService();
    }
}
