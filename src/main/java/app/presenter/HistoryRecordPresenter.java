/*
 * Loads one page of daily calorie history through the diet service and hands the list to the view.
 * A refresh layout, if given, plays its animation during the request. No loading dialog opens, and
 * DietSubscriber delivers the list only while the view is attached.
 */
package app.presenter;

import com.ixrivio.kitchen.api.bean.HistoryCaloryBean;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.NetUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.HistoryRecordContract;
import app.network.service.DietService;

/**
 * 历史记录: the calories of each recorded day, newest first, paged.
 */
public class HistoryRecordPresenter extends BasePresenter<HistoryRecordContract.HistoryRecordView, HistoryRecordContract.Model> {

    @Override
    public HistoryRecordContract.Model createModel() {
        return new DietService();
    }

    public void loadHistoryRecords(int page, SmartRefreshLayout refresh) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        if (refresh != null) {
            refresh.autoRefreshAnimationOnly();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The page size is the shared AppConstants.SIZE, the same one the food search uses.
        map.put("size", AppConstants.SIZE);
        model.getHistoryRecords(buildJsonBody(map), new DietSubscriber<List<HistoryCaloryBean>>(this, list -> getView().showHistoryRecords(list)));
    }
}
