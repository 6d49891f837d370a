package app.presenter;

import app.net.core.BaseSubscriber;
import rx.functions.Action1;

/**
 * The reply of a diet request: the data goes to onSuccess while the view is attached; an empty
 * reply is a network error; a failure goes to the view's onError.
 */
class DietSubscriber<T> extends BaseSubscriber<T> {
    private final BasePresenter<?, ?> presenter;
    private final Action1<T> onSuccess;

    DietSubscriber(BasePresenter<?, ?> presenter, Action1<T> onSuccess) {
        this.presenter = presenter;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onSuccess(T data) {
        presenter.dismissLoading();
        if (presenter.isViewAttached()) {
            onSuccess.call(data);
        }
    }

    @Override
    public void onFailure(Throwable e, int code, String msg) {
        presenter.dismissLoading();
        presenter.onRequestError(e, code, msg);
    }

    @Override
    public void onEmpty() {
        presenter.dismissLoading();
        presenter.showNetError();
    }
}
