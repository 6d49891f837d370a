/*
 * Requests one page of a ranking's foods and passes the result to the view. The caller chooses the
 * page and size and can suppress the loading dialog. A failure reaches an attached view twice:
 * first as an error, then through showLoadFail.
 */
package app.presenter;

import com.ixrivio.kitchen.api.bean.FoodClassRankBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

import app.contract.RankListContract;
import app.net.core.BaseSubscriber;
import app.network.service.FoodRankService;

/**
 * Pages through the foods of one ranking, in the ranking's order.
 */
public class RankListPresenter extends BasePresenter<RankListContract.View, RankListContract.Model> {
    @Override
    public RankListContract.Model createModel() {
        return new FoodRankService();
    }

    public void loadFoodList(int parentId, int page, int size, boolean noLoading) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // With noLoading true the dialog is never shown, though the callbacks still call
        // dismissLoading.
        if (!noLoading) {
            showLoading();
        }
        Map<String, Object> map = new HashMap<>();
        // parentId names the ranking whose foods are listed.
        map.put("parentId", parentId);
        map.put("page", page);
        map.put("size", size);
        model.getFoodRankList(buildJsonBody(map), new BaseSubscriber<FoodClassRankBean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errCode, String errMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, errCode, errMsg);
                    // showLoadFail follows the error report, and only while the view is attached.
                    getView().showLoadFail();
                }
            }

            @Override
            public void onSuccess(FoodClassRankBean bean) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().showRankList(bean);
                }
            }
        });
    }
}
