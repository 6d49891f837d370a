package app.network.service;

import app.contract.DishesInfoContract;
import app.net.core.RxUtils;

/**
 * Dishes info model. createDraft, getDraftDetail, uploadFile and uploadCookbook all share this
 * instance's subscription container.
 */
public class ShareService extends BaseService implements DishesInfoContract.Model {

    @Override
    public void createDraft(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.createDraft(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getDraftDetail(int id, i.n subscriber) {
        addSubscription(client.getDraftDetail(id)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    /**
     * The file part follows the body, as in FileService.uploadFile.
     */
    @Override
    public void uploadFile(f.d0 body, f.y.b_2 file, i.n subscriber) {
        addSubscription(client.uploadFile(body, file)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    /**
     * uploadCookbook is separate from uploadFile and sends only a body.
     */
    @Override
    public void uploadCookbook(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.uploadCookbook(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
