/*
 * Handles search history for the history search contract: clearing it, reading it and searching
 * cookbooks by name. The two history calls take no input, while the search takes a request body;
 * each subscription goes to BaseService.
 */
package app.network.service;

import app.contract.HistorySearchContract;
import app.net.core.RxUtils;

public class NoticeService extends BaseService implements HistorySearchContract.Model {
    /**
     * Clearing and reading are separate requests. Nothing here makes a following getSearchHistory
     * wait for the clear to finish.
     */
    @Override
    public void clearSearchHistory(rx.Subscriber subscriber) {
        addSubscription(client.clearSearchHistory()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getSearchHistory(rx.Subscriber subscriber) {
        addSubscription(client.getSearchHistory()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void searchCookbooksByName(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.searchCookbooksByName(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
