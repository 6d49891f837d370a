/*
 * Loads statistics for the statistics contract with a no-argument client call, piped through the
 * RxUtils transformers and tracked for later unsubscribe().
 */
package app.network.service;

import app.contract.StatisticsContract;
import app.net.core.RxUtils;

public class HomeService extends BaseService implements StatisticsContract.Model {
    @Override
    public void getStatistics(rx.Subscriber subscriber) {
        addSubscription(client.getStatistics()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
