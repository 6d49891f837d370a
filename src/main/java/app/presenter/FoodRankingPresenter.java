/*
 * Loads the food ranking groups and makes a vertical tab for a given name. fetchRankings checks
 * the connection and shows the loading dialog. Its subscriber closes the dialog, then either hands
 * the list to an attached view or passes the failure to onRequestError.
 */
package app.presenter;

import android.content.Context;

import com.ixrivio.kitchen.api.bean.FoodRankBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.List;

import app.contract.FoodRankingContract;
import app.net.core.BaseSubscriber;
import app.network.service.FoodRankService;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 食物排行：加载营养素分组，并为每个分组做一个竖向标签。
 */
public class FoodRankingPresenter extends BasePresenter<FoodRankingContract.View, FoodRankingContract.Model> {
    @Override
    public FoodRankingContract.Model createModel() {
        return new FoodRankService();
    }

    public void fetchRankings() {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.getFoodRankings(new BaseSubscriber<List<FoodRankBean>>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                // Failures go through the presenter's shared error handler rather than straight to
                // the view.
                onRequestError(e, errCode, errMsg);
            }

            @Override
            public void onSuccess(List<FoodRankBean> rankList) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showFoodRanks(rankList);
                }
            }
        });
    }

    public TabView buildTabView(Context context, String name) {
        // Only the text is set; no style or icon is given to the tab here.
        TabView tabView = new TabView(context);
        tabView.setText(name);
        return tabView;
    }
}
