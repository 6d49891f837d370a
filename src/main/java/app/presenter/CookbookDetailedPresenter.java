/*
 * Loads the recipe categories for a two-level classification screen and builds the vertical tabs
 * that list them. getCategoryList checks the connection and shows the loading dialog. It then
 * hands the model a subscriber whose success and failure callbacks close the dialog first, then
 * reach the view only while it is still attached.
 */
package app.presenter;

import android.content.Context;

import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.List;

import app.contract.CategoryContract;
import app.contract.CookbookDetailedContract;
import app.net.core.BaseSubscriber;
import app.network.service.SettingsService;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Presenter for the two-level classification: categories with their sub-types, from the same
 * category endpoint as the Cookbook tab.
 */
public class CookbookDetailedPresenter extends BasePresenter<CookbookDetailedContract.CookbookDetailedView, CategoryContract.Model>
        implements CookbookDetailedContract.Presenter {

    @Override
    public void getCategoryList() {
        // Offline, no request is sent and the loading dialog is never opened.
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.getCookbookCategories(new BaseSubscriber<List<CookbookCategoryBean>>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String errorMsg) {
                dismissLoading();
                // The reply can come back after the view has detached, and this check keeps the
                // callback from touching it then.
                if (isViewAttached()) {
                    getView().onError(e, resultCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(List<CookbookCategoryBean> categories) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showCategoryList(categories);
                }
            }
        });
    }

    /**
     * 左侧分类 tab
     */
    public TabView createTab(Context context, String name) {
        // Only the text is set; no style or icon is given to the tab here.
        TabView tab = new TabView(context);
        tab.setText(name);
        return tab;
    }

    @Override
    public CategoryContract.Model createModel() {
        // The model is the settings service, used only through the category contract.
        return new SettingsService();
    }
}
