package app.network.service;

import app.network.ApiClient;
import app.network.ApiService;

/**
 * Base for every service here. Each instance builds its own client in the constructor.
 */
public class BaseService implements SubscriptionHolder {

    public ApiService client;
    private i.a0.b_2 subscriptions;

    public BaseService() {
        client = ApiClient.getInstance().createService("https://api.service.example/");
    }

    @Override
    public void addSubscription(i.o subscription) {
        // The container is created lazily, so a service that never sends a request holds none.
        if (subscriptions == null) {
            subscriptions = new i.a0.b_2();
        }
        subscriptions.a(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear pending requests, then release the container itself
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.c();
            subscriptions.unsubscribe();
        }
    }
}
