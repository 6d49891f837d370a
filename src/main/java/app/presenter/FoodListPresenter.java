/*
 * Both calls go through the AccountService model, and each is guarded by a connectivity check.
 * Results reach the view only while it is attached. A page load sends page and size as JSON, while
 * clearing passes only the subscriber.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.CookbookListContract;
import app.net.core.BaseSubscriber;
import app.network.service.AccountService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads the recently viewed cookbooks and clears them through the AccountService model.
 */
public class FoodListPresenter extends BasePresenter<CookbookListContract.View2, CookbookListContract.Model> implements CookbookListContract.Presenter {
    @Override
    public CookbookListContract.Model createModel() {
        return new AccountService();
    }

    @Override
    public void loadReviewedCookbooks(int page, int size, boolean isRefresh) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // When isRefresh is true no loading indicator is shown, but the callbacks still dismiss
        // it.
        if (!isRefresh)
            showLoading();
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("size", size);

        // Page 3 with size 20 serializes to a body such as {"page":3,"size":20}, with the keys in
        // HashMap order.
        String params = new Gson().toJson(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        model.getReviewedCookbooks(body, new BaseSubscriber<List<CookbookBean>>() {
            @Override
            public void onEmpty() {
                // An empty reply is reported to the view as a network error, not as an empty list.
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
                dismissLoading();
                if (isViewAttached()) {
                    // The list goes to showFoods after loading has been hidden.
                    getView().showFoods(data);
                }
            }
        });
    }

    @Override
    public void clearReviews() {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }

        // Clearing has no refresh flag, so loading is always shown.
        showLoading();
        // The clear call carries no body, and its Boolean result is handed to the view as is.
        model.clearReviews(new BaseSubscriber<Boolean>() {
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
            public void onSuccess(Boolean data) {
                dismissLoading();
                if (isViewAttached()) {
                    // The clear result is delivered through showFoodCategories.
                    getView().showFoodCategories(data);
                }
            }
        });
    }
}
