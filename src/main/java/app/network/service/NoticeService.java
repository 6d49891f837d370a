package app.network.service;

import app.contract.HistorySearchContract;
import app.net.core.RxUtils;

/**
 * History search model. Clearing and reading history take no arguments beyond the subscriber.
 */
public class NoticeService extends BaseService implements HistorySearchContract.Model {
    @Override
    public void clearSearchHistory(i.n subscriber) {
        addSubscription(client.clearSearchHistory()
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getSearchHistory(i.n subscriber) {
        addSubscription(client.getSearchHistory()
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    /**
     * Name search lives here, while type search is in ProfileService.
     */
    @Override
    public void searchCookbooksByName(f.d0 body, i.n subscriber) {
        addSubscription(client.searchCookbooksByName(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
