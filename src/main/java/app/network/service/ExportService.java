/*
 * Confirms a phone change for the phone contract by sending the caller's body through
 * client.confirmChangePhone, with the subscription tracked for release by unsubscribe().
 */
package app.network.service;

import app.contract.PhoneContract;
import app.net.core.RxUtils;

public class ExportService extends BaseService implements PhoneContract.Model {

    @Override
    public void confirmChangePhone(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.confirmChangePhone(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
