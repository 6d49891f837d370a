/*
 * Contract for objects that collect RxJava subscriptions and release them together; BaseService
 * implements it.
 */
package app.network.service;

public interface SubscriptionHolder {
    void addSubscription(rx.Subscription subscription);
    void unsubscribe();
}
