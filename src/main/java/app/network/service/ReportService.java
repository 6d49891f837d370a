package app.network.service;

import app.contract.CookbookContract;
import app.net.core.RxUtils;

/**
 * Cookbook model. It only pages bought cookbooks, and each request is tracked for release on unsubscribe.
 */
public class ReportService extends BaseService implements CookbookContract.Model {

    @Override
    public void submitReport(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.getBoughtCookbooks(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
