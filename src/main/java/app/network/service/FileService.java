/*
 * Handles profile edits and uploads for the file contract: updating family data, updating the
 * avatar and uploading a multipart file. All three run their client call through the two RxUtils
 * transformers and keep the subscription for unsubscribe().
 */
package app.network.service;

import app.contract.FileContract;
import app.net.core.RxUtils;

public class FileService extends BaseService implements FileContract.Model {
    @Override
    public void updateFamily(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.updateFamily(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void updateAvatar(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.updateAvatar(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * uploadFile takes a plain body plus one MultipartBody.Part and passes both to
     * client.uploadFile in that order, so only one file part goes with each call.
     */
    @Override
    public void uploadFile(okhttp3.RequestBody body, okhttp3.MultipartBody.Part file, rx.Subscriber subscriber) {
        addSubscription(client.uploadFile(body, file)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
