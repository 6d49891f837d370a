/*
 * Fetches cookbook categories and paged cookbook lists for a CategoryContract view, sending each
 * request through the SettingsService model with a BaseSubscriber callback. Each public request
 * first checks NetUtil.isNet(), and when that is false it reports a network error and sends
 * nothing. Callbacks arrive after the call has returned, so every result or error is passed to the
 * view only while isViewAttached() holds.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.core.BaseSubscriber;
import app.network.service.SettingsService;
import app.contract.CategoryContract;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CategoryPresenter extends BasePresenter<CategoryContract.View2, CategoryContract.Model>
        implements CategoryContract.Presenter {

    /**
     * Unlike loadCookbookPage, this shows and dismisses no loading indicator; an empty reply and
     * the offline check both end in showNetError.
     */
    @Override
    public void loadCategories() {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        model.getCookbookCategories(new BaseSubscriber<List<CookbookCategoryBean>>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().onError(e, resultCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(List<CookbookCategoryBean> categories) {
                if (isViewAttached()) {
                    getView().showCategories(categories);
                }
            }

        });
    }

    /**
     * Returns a new SettingsService on each call, so that class must implement
     * CategoryContract.Model.
     */
    @Override
    public CategoryContract.Model createModel() {
        return new SettingsService();
    }

    /**
     * With noDialog true, showLoading is skipped, but onSuccess and onFailure still call
     * dismissLoading. For page=2 and size=20 the body is {"page":2,"size":20}; key order is not
     * fixed because a HashMap backs it.
     */
    @Override
    public void loadCookbookPage(int page, int size, boolean noDialog) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        if (!noDialog) {
            showLoading();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);

        String bodyJson = new Gson().toJson(map);

        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), bodyJson);

        model.getNewCookbooks(body, new BaseSubscriber<List<CookbookBean>>() {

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
                    getView().showCookbooks(cookbooks);
                }
            }

        });
    }

}
