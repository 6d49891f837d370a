/*
 * Drives draft editing for the dishes info contract: creating a draft, loading a draft by id,
 * uploading a file part and uploading a cookbook. The methods do not depend on each other's
 * results, so any order of steps, such as uploading a file before the cookbook, is left to the
 * caller.
 */
package app.network.service;

import app.contract.DishesInfoContract;
import app.net.core.RxUtils;

public class ShareService extends BaseService implements DishesInfoContract.Model {

    @Override
    public void createDraft(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.createDraft(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getDraftDetail(int id, rx.Subscriber subscriber) {
        addSubscription(client.getDraftDetail(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * Sends one body and one multipart part per call, forwarded to client.uploadFile in that
     * order.
     */
    @Override
    public void uploadFile(okhttp3.RequestBody body, okhttp3.MultipartBody.Part file, rx.Subscriber subscriber) {
        addSubscription(client.uploadFile(body, file)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * uploadCookbook sends only the body it receives; nothing from an earlier uploadFile or
     * createDraft result is added here.
     */
    @Override
    public void uploadCookbook(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.uploadCookbook(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
