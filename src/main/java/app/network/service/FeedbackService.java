/*
 * Lists and deletes drafts for the draft contract. The list call takes a request body and the
 * delete call takes an int id; both subscriptions share BaseService's container.
 */
package app.network.service;

import app.contract.DraftContract;
import app.net.core.RxUtils;

public class FeedbackService extends BaseService implements DraftContract.Model {

    @Override
    public void getDrafts(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.getDrafts(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * The id goes to client.deleteDraft as given, and the draft list is not reloaded here.
     */
    @Override
    public void deleteDraft(int id, rx.Subscriber subscriber) {
        addSubscription(client.deleteDraft(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
