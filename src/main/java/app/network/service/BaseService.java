package app.network.service;

import app.network.ApiClient;
import app.network.ApiService;

import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;

/**
 * Base for every service here. Each instance builds its own client in the constructor.
 */
public class BaseService implements SubscriptionHolder {

    public ApiService client;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public BaseService() {
        // The "baseUrl" setting points the app at another server, e.g. the stand-in on this machine.
        String baseUrl = SharePreferenceUtil.getString("baseUrl");
        client = ApiClient.getInstance().createService(StringUtil.isEmpty(baseUrl) ? "https://api.service.example/" : baseUrl);
    }

    @Override
    public void addSubscription(rx.Subscription subscription) {
        // The container is created lazily, so a service that never sends a request holds none.
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear pending requests, then release the container itself
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
            subscriptions.unsubscribe();
        }
    }
}
