/*
 * Defines the attach, check and detach view lifecycle that presenters expose.
 */
package app.presenter;

import app.contract.BaseView;

public interface Presenter<T extends BaseView> {
    void attachView(T view);

    boolean isViewAttached();

    void detachView();
}
