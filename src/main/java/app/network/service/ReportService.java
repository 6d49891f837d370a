package app.network.service;

import app.contract.CookbookContract;
import app.net.core.RxUtils;

/**
 * Cookbook model. It only submits reports, and each one is tracked for release on unsubscribe.
 */
public class ReportService extends BaseService implements CookbookContract.Model {

    @Override
    public void submitReport(f.d0 body, i.n subscriber) {
        addSubscription(client.submitReport(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
