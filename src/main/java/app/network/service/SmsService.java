package app.network.service;

import app.contract.VerifyCodeContract;
import app.net.core.RxUtils;

/**
 * Verify code model. sendType is forwarded as given, and the same getVerifyCode call appears in
 * several other services.
 */
public class SmsService extends BaseService implements VerifyCodeContract.Model {
    @Override
    public void getVerifyCode(String phone, int sendType, i.n subscriber) {
        addSubscription(client.getVerifyCode(phone, sendType)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void register(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.register(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
