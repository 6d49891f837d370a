package app.network.service;

import app.contract.FileContract;
import app.net.core.RxUtils;

/**
 * File model. updateFamily and updateAvatar send one body, and uploadFile sends a body plus a file
 * part.
 */
public class FileService extends BaseService implements FileContract.Model {
    @Override
    public void updateFamily(f.d0 body, i.n subscriber) {
        addSubscription(client.updateFamily(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void updateAvatar(f.d0 body, i.n subscriber) {
        addSubscription(client.updateAvatar(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    /**
     * This is the same call as ShareService.uploadFile, and both pass the body and the file in
     * that order.
     */
    @Override
    public void uploadFile(f.d0 body, f.y.b_2 file, i.n subscriber) {
        addSubscription(client.uploadFile(body, file)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
