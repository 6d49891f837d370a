/*
 * Handles cookbook search for a HistorySearchContract view: a paged search by name, loading the
 * saved search keys, and clearing them, all through the NoticeService model. Each method returns
 * early with showNetError when NetUtil.isNet() is false. Otherwise it starts one model call whose
 * BaseSubscriber dismisses the loading indicator and, only while the view is attached, passes the
 * result or error on. The search page size comes from AppConstants.SIZE rather than from the
 * caller.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.HistorySearchBean;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.core.BaseSubscriber;
import app.network.service.NoticeService;
import app.contract.HistorySearchContract;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchPresenter extends BasePresenter<HistorySearchContract.View2, HistorySearchContract.Model>
        implements HistorySearchContract.Presenter {

    /**
     * Both maxId and page are sent as given, so the caller controls paging; noDialog true only
     * skips showLoading.
     */
    @Override
    public void searchCookbooks(String keyword, int maxId, int page, boolean noDialog) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        if (!noDialog) {
            showLoading();
        }

        // For keyword "cake", maxId 0 and page 1, the body holds maxId 0, name "cake", page 1 and
        // size AppConstants.SIZE, with keys in no fixed order.
        Map<String, Object> map = new HashMap<>();
        map.put("maxId", maxId);
        map.put("name", keyword);
        map.put("page", page);
        map.put("size", AppConstants.SIZE);

        String bodyJson = new Gson().toJson(map);

        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), bodyJson);

        model.searchCookbooksByName(body, new BaseSubscriber<List<CookbookBean>>() {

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

    /**
     * The whole search history arrives as one HistorySearchBean and goes to showSearchKeys
     * unchanged.
     */
    @Override
    public void loadSearchHistory() {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.getSearchHistory(new BaseSubscriber<HistorySearchBean>() {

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
            public void onSuccess(HistorySearchBean historySearch) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showSearchKeys(historySearch);
                }
            }

        });
    }

    /**
     * Asks the model to clear the history and passes the Boolean result, false included, to
     * onClearHistorySuccess; any reload through loadSearchHistory is left to the view.
     */
    @Override
    public void clearSearchHistory() {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.clearSearchHistory(new BaseSubscriber<Boolean>() {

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
            public void onSuccess(Boolean result) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onClearHistorySuccess(result);
                }
            }

        });
    }

    /**
     * Returns a new NoticeService typed as HistorySearchContract.Model.
     */
    @Override
    public HistorySearchContract.Model createModel() {
        return new NoticeService();
    }

}
