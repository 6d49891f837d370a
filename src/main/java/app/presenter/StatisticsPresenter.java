/*
 * Loads cookbook statistics from HomeService. After a connectivity check it calls getStatistics
 * and passes the CookbookStatisticsBean or the error to the view while it is still attached.
 */
package app.presenter;

import app.contract.StatisticsContract;
import app.net.core.BaseSubscriber;
import app.network.service.HomeService;
import com.ixrivio.kitchen.api.bean.CookbookStatisticsBean;
import com.ixrivio.kitchen.util.NetUtil;

public class StatisticsPresenter extends BasePresenter<StatisticsContract.View2, StatisticsContract.Model>
        implements StatisticsContract.Presenter {

    @Override
    public StatisticsContract.Model createModel() {
        return new HomeService();
    }

    @Override
    public void loadStatistics() {
        // Offline, the view gets a network error and getStatistics is never called.
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // No loading indicator is shown before this request, yet onSuccess and onFailure still
        // call dismissLoading.
        model.getStatistics(new BaseSubscriber<CookbookStatisticsBean>() {
            @Override
            public void onSuccess(CookbookStatisticsBean data) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onStatisticsLoaded(data);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, code, msg);
                }
            }

            @Override
            public void onEmpty() {
                // An empty reply goes to showNetError, as when there is no connection.
                showNetError();
            }
        });
    }
}
