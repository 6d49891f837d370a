/*
 * Extends the base screen with an MVP setup: onCreate runs a fixed sequence of layout, view
 * binding, presenter attachment and subclass hooks, and onDestroy detaches the presenter and
 * unbinds the views. It also implements the BaseView callbacks by showing or hiding one loading
 * dialog and turning errors into toasts.
 */
package com.ixrivio.kitchen.base;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.contract.BaseView;
import app.presenter.BasePresenter;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.dialog.LoadProgressDialog;

/**
 * @Description MVP Activity基类
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    private Unbinder butterKnifeUnbinder;

    public P presenter;
    //加载loading
    private LoadProgressDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        setContentView(getLayoutId());
        // Binding must follow setContentView because the bound views exist only once the layout is
        // inflated; initData and afterViews run after it and can use them.
        butterKnifeUnbinder = ButterKnife.bind(this);
        initPresenter();
        initData();
        afterViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }

        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
    }

    private void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    /**
     * 初始化一些数据
     */
    public abstract void initData();

    /**
     * 初始化之后的操作
     */
    public void afterViews() {
    }

    public void onRequestFinished() {
    }

    @Override
    public void onNetworkError() {
        hideLoading();
        showToast(getString(R.string.words_network_wrong));
        onRequestFinished();
    }


    @Override
    public void onError(Throwable ex, int errorCode, String msg) {
        hideLoading();
        onRequestFinished();
        // Codes 7033 and 7038 still hide the dialog and trigger onRequestFinished but produce no
        // toast or log; any other code shows msg to the user.
        if (errorCode != 7033 && errorCode != 7038) {
            showToast(msg);
            Log.e("onFail", "msg=" + msg);
        }
    }

    @Override
    public void showLoading() {
        // One dialog at a time: while it shows, a further call keeps it, so hideLoading dismisses
        // the dialog that is on screen.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadProgressDialog.create(this);
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // The dialog reference is kept after dismissing, so a later showLoading finds it not
            // showing and builds a new one.
            loadingDialog.dismiss();
        }
    }

    /**
     * 在设置layout之前的操作
     */
    public void beforeSetContentView() {

    }
}
