/*
 * Backs the food search screen. It loads history and popular keywords as tappable chips, searches
 * foods by name page by page, clears the history after confirmation, and fetches a chosen food's
 * nutrients. Chips only fill the search field, so searches start from the field's text. Only one
 * search is live at a time: the searchSubscriber field holds it, and each new search unsubscribes
 * the previous one. Replies reach the view only while it is attached, and failures go through
 * onRequestError.
 */
package app.presenter;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrivio.kitchen.api.bean.FoodBean;
import com.ixrivio.kitchen.api.bean.HistorySearchBean;
import com.ixrivio.kitchen.api.bean.IngredientInfo;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.NetUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.util.ViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.SearchFoodContract;
import app.dialog.DeleteDialog;
import app.net.core.BaseSubscriber;
import app.network.service.FoodRankService;

/**
 * 搜索食物：历史和热门搜索词、按名称分页搜索、清空历史、取选中食物每100克的营养。
 */
public class SearchFoodPresenter extends BasePresenter<SearchFoodContract.View, SearchFoodContract.Model> {
    @Override
    public SearchFoodContract.Model createModel() {
        return new FoodRankService();
    }

    public void loadHistoryAndPopular() {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // No loading dialog is shown here, so the callbacks have none to dismiss.
        model.getFoodSearchHistory(new BaseSubscriber<HistorySearchBean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                onRequestError(e, errCode, errMsg);
            }

            @Override
            public void onSuccess(HistorySearchBean data) {
                if (isViewAttached()) {
                    // The whole bean, history and popular keys together, goes to the view in one
                    // call.
                    getView().showHistory(data);
                }
            }
        });
    }

    /**
     * The search in flight. A new search cancels it, so only the latest keyword's reply reaches
     * the list.
     */
    private BaseSubscriber<List<FoodBean>> searchSubscriber;

    /**
     * 20 per page. Page 1 of a keyword puts it into the history on the server.
     */
    public void searchFood(String keyword, int page) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The keyword is sent as given; an empty one is not filtered here.
        map.put("name", keyword);
        map.put("page", page);
        map.put("size", AppConstants.SIZE);
        // Unsubscribing first drops a slower reply for an earlier keyword or page, even page 1 of
        // the same keyword.
        if (searchSubscriber != null) {
            searchSubscriber.unsubscribe();
        }
        // A fresh subscriber is made each call, because one that has been unsubscribed receives
        // nothing more.
        searchSubscriber = new BaseSubscriber<List<FoodBean>>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                onRequestError(e, errCode, errMsg);
            }

            @Override
            public void onSuccess(List<FoodBean> list) {
                if (isViewAttached()) {
                    getView().showSearchResult(list);
                }
            }
        };
        model.searchFoodPage(buildJsonBody(map), searchSubscriber);
    }

    public void openFoodDetail(String name, String weight) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        // The weight is sent as the given string and is not parsed here.
        map.put("weight", weight);
        model.getFoodNutrients(buildJsonBody(map), new BaseSubscriber<IngredientInfo>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                onRequestError(e, errCode, errMsg);
            }

            @Override
            public void onSuccess(IngredientInfo info) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onIngredientSelected(info);
                }
            }
        });
    }

    /**
     * Asks first; only when history chips are shown. Confirming clears the history on the server.
     */
    public void clearHistory(Activity activity, FragmentManager manager, FlexboxLayout flexboxLayout) {
        // With no chips shown there is nothing to clear, so no dialog opens.
        if (flexboxLayout.getChildCount() == 0) {
            return;
        }
        DeleteDialog dialog = new DeleteDialog();
        dialog.setContent("确认要删除全部历史搜索？");
        // Confirming runs the private no-argument clearHistory, which does the network check and
        // the request.
        dialog.setConfirmListener(this::clearHistory);
        dialog.show(manager, "");
    }

    private void clearHistory() {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.clearFoodSearchHistory(new BaseSubscriber<Boolean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                onRequestError(e, errCode, errMsg);
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                if (isViewAttached()) {
                    // Only the result flag goes to the view; no chips are removed here.
                    getView().onHistoryCleared(result);
                }
            }
        });
    }

    /**
     * A chip puts its word into the search field, whose text watcher then searches it.
     */
    public void showHistoryTags(Activity activity, HistorySearchBean data, FlexboxLayout flexboxLayout, EditText editText) {
        // A missing list adds nothing. The layout is not cleared first, so calling again adds the
        // chips again.
        if (data.getHistoryKeys() == null) {
            return;
        }
        for (HistorySearchBean.HistoryKeysBean bean : data.getHistoryKeys()) {
            addTag(activity, bean.getSearchName(), flexboxLayout, editText);
        }
    }

    public void showPopularTags(Activity activity, HistorySearchBean data, FlexboxLayout flexboxLayout, EditText editText) {
        // As with history: a missing list adds no chips, and chips already shown stay.
        if (data.getHotKeys() == null) {
            return;
        }
        for (HistorySearchBean.HotKeysBean bean : data.getHotKeys()) {
            addTag(activity, bean.getSearchName(), flexboxLayout, editText);
        }
    }

    private void addTag(Activity activity, String name, FlexboxLayout flexboxLayout, EditText editText) {
        // Empty names get no chip.
        if (StringUtil.isEmpty(name)) {
            return;
        }
        TextView textView = ViewUtil.createNewFlexItemTextView(activity, name);
        textView.setOnClickListener(view -> {
            editText.setText(name);
            // The caret is put after the word so further typing continues from there.
            editText.setSelection(name.length());
        });
        flexboxLayout.addView(textView);
    }
}
