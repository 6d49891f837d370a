package app.network.service;

import app.contract.LoginContract;
import app.net.core.RxUtils;

/**
 * Login model. confirmBind and getVerifyCode use the same client calls as UserService and
 * SmsService, and they go through the same RxUtils chain.
 */
public class AuthService extends BaseService implements LoginContract.Model {
    @Override
    public void confirmBind(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.confirmBind(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void bindPhone(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.bindPhone(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getVerifyCode(String phone, int sendType, i.n subscriber) {
        addSubscription(client.getVerifyCode(phone, sendType)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
