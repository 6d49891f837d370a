/*
 * Searches cookbooks by type for the cookbook search contract. It passes the caller's body to
 * client.searchCookbooksByType and adds the subscription to BaseService's container.
 */
package app.network.service;

import app.contract.CookbookSearchContract;
import app.net.core.RxUtils;

public class ProfileService extends BaseService implements CookbookSearchContract.Model {
    @Override
    public void searchCookbooksByType(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.searchCookbooksByType(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
