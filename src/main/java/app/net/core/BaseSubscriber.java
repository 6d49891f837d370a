/*
 * Adapts RxJava 1's Subscriber to three abstract callbacks, so every request reports success,
 * empty data or failure in the same way.
 */
package app.net.core;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.base.MyApplication;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Turns a reply into onSuccess, a null data into onEmpty, and every failure into onFailure with a
 * code and a message.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, int code, String msg);

    public abstract void onEmpty();

    @Override
    public void onNext(T t) {
        // handleResponse emits a successful reply's data even when it is null, so a success
        // without data lands here.
        if (t == null) {
            onEmpty();
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Codes: the server's own for ApiException, the HTTP status for HttpException, -1 with the
        // network-error string for I/O failures, and -2 with the exception message otherwise,
        // which is the text "null" when there is no message.
        if (e instanceof ApiException) {
            onFailure(e, ((ApiException) e).code, ((ApiException) e).msg);
        } else if (e instanceof HttpException) {
            onFailure(e, ((HttpException) e).code(), ((HttpException) e).message());
        } else if (e instanceof IOException) {
            onFailure(e, -1, MyApplication.getInstance().getString(R.string.words_network_wrong));
        } else {
            onFailure(e, -2, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onCompleted() {
    }
}
