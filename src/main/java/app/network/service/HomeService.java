package app.network.service;

import app.contract.StatisticsContract;
import app.net.core.RxUtils;

/**
 * Statistics model. The request takes no arguments beyond the subscriber.
 */
public class HomeService extends BaseService implements StatisticsContract.Model {
    @Override
    public void getStatistics(i.n subscriber) {
        addSubscription(client.getStatistics()
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
