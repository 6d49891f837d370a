/*
 * Holds the view through a weak reference and a lazily built model, and passes loading,
 * network-error and request-error signals to the view only while it can still be reached.
 * attachView must run before any subclass request, because the model exists only after it.
 * detachView drops the view, then unsubscribes and discards the model, so the next attach builds a
 * fresh one.
 */
package app.presenter;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.contract.BaseView;
import app.network.service.SubscriptionHolder;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BasePresenter<T extends BaseView, K extends SubscriptionHolder> implements Presenter<T> {
    public K model;
    /**
     * The reference is weak, so a view that is garbage-collected without detaching is not held
     * here. For that reason every view call first checks isViewAttached.
     */
    private WeakReference<T> viewRef;

    @Override
    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
        // Only the first attach builds the model. A reattach keeps the existing model along with
        // its subscriptions.
        if (model == null)
            model = createModel();
    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void showLoading() {
        if (isViewAttached())
            getView().showLoading();
    }

    public void dismissLoading() {
        if (isViewAttached())
            getView().hideLoading();
    }

    public void showNetError() {
        if (isViewAttached())
            getView().onNetworkError();
    }

    /**
     * 请求失败
     */
    public void onRequestError(Throwable e, int errorCode, String message) {
        if (isViewAttached())
            getView().onError(e, errorCode, message);
    }

    public abstract K createModel();

    public RequestBody buildJsonBody(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
    }

    public T getView() {
        // This throws while viewRef is null, that is before attach or after detach, which is why
        // callers test isViewAttached first.
        return viewRef.get();
    }

    @Override
    public void detachView() {
        if (isViewAttached()) {
            viewRef.clear();
            viewRef = null;
        }
        if (model != null) {
            // Unsubscribing before nulling stops pending requests from calling back into a
            // presenter that has no view left.
            model.unsubscribe();
            model = null;
        }
    }
}
