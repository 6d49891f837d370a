/*
 * Shared view callbacks for loading state, request errors and lost network.
 */
package app.contract;

public interface BaseView {
    void showLoading();

    void onError(Throwable err, int errorCode, String message);

    void hideLoading();

    void onNetworkError();
}
