package app.network.service;

import app.contract.CategoryContract;
import app.net.core.RxUtils;

/**
 * Category model. getCookbookCategories matches the ConfigService call, so both share the same
 * response handling.
 */
public class SettingsService extends BaseService implements CategoryContract.Model {
    @Override
    public void getNewCookbooks(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.getNewCookbooks(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getCookbookCategories(i.n subscriber) {
        addSubscription(client.getCookbookCategories()
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
