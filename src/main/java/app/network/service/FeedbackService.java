package app.network.service;

import app.contract.DraftContract;
import app.net.core.RxUtils;

/**
 * Draft model. getDrafts takes a body, while deleteDraft takes only an id.
 */
public class FeedbackService extends BaseService implements DraftContract.Model {

    @Override
    public void getDrafts(f.d0 body, i.n subscriber) {
        addSubscription(client.getDrafts(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void deleteDraft(int id, i.n subscriber) {
        addSubscription(client.deleteDraft(id)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
