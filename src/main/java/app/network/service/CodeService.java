package app.network.service;

import app.contract.CodeContract;
import app.net.core.RxUtils;

/**
 * Code model. getVerifyCode and changePhone both register with this instance's subscriptions, so
 * unsubscribe releases both.
 */
public class CodeService extends BaseService implements CodeContract.Model {
    @Override
    public void getVerifyCode(String phone, int sendType, i.n subscriber) {
        addSubscription(client.getVerifyCode(phone, sendType)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void changePhone(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.changePhone(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
