/*
 * Supplies the category contract with new cookbooks, fetched with a request body, and cookbook
 * categories, fetched with no input. Both subscriptions are tracked by BaseService.
 */
package app.network.service;

import app.contract.CategoryContract;
import app.net.core.RxUtils;

public class SettingsService extends BaseService implements CategoryContract.Model {
    @Override
    public void getNewCookbooks(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.getNewCookbooks(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * This instance makes its own categories request; nothing caches the categories here.
     */
    @Override
    public void getCookbookCategories(rx.Subscriber subscriber) {
        addSubscription(client.getCookbookCategories()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
