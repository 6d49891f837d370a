/*
 * Base for fragments that pair with a presenter. It inflates the layout, binds views, attaches the
 * presenter and runs the subclass setup, then undoes this when the view is destroyed. The
 * presenter exists only between onCreateView and onDestroyView, so subclasses can use it only in
 * that span. It also implements the view side that presenters call: a single loading dialog, a
 * toast on network loss and a toast on errors, where both the network and error paths also call
 * onLoadFail.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.contract.BaseView;
import app.presenter.BasePresenter;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.dialog.LoadProgressDialog;

/**
 * MVP Fragment基类: the layout is bound, the presenter attached, then initViews runs before initData.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    private Unbinder butterKnifeUnbinder;

    /**
     * Null before onCreateView, after onDestroyView, and whenever createPresenter returns null.
     */
    public P presenter;
    //加载loading
    private LoadProgressDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initViews, so the bound fields are set when it runs.
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        // A subclass may return null; then no view is attached and the presenter stays null.
        presenter = createPresenter();
        if (presenter != null) {
            // The view is attached before initData, so requests started there can call back into
            // this fragment.
            presenter.attachView(this);
        }
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Detaching first means late replies find no attached view and skip their view
            // callbacks.
            presenter.detachView();
            presenter = null;
        }
        if (butterKnifeUnbinder != null) {
            // After unbinding, the bound view fields are cleared, so nothing may use them
            // afterwards.
            butterKnifeUnbinder.unbind();
        }
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initViews();

    public abstract void initData();

    /**
     * 请求失败后的操作
     */
    public void onLoadFail() {
    }

    public void openActivity(Class tClass) {
        startActivity(new Intent(getActivity(), tClass));
    }

    public void openActivityWithId(Class tClass, int id) {
        Intent intent = new Intent(getActivity(), tClass);
        // The id goes under the "id" key, the same key DietPresenter uses for the meal type.
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // A new dialog is made only when none is showing, so repeated calls keep a single dialog
        // on screen.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadProgressDialog.create(getActivity());
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if no dialog was ever created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onNetworkError() {
        hideLoading();
        // A toast needs the activity; once detached, only onLoadFail runs.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.words_network_wrong, Toast.LENGTH_SHORT).show();
        }
        onLoadFail();
    }

    @Override
    public void onError(Throwable ex, int errorCode, String msg) {
        hideLoading();
        // onLoadFail runs for every error code, including the codes that get no toast.
        onLoadFail();
        // Like BaseMvpActivity, codes 7033 and 7038 are left to the screen.
        if (errorCode != 7033 && errorCode != 7038 && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            // The message is also logged under the onFail tag.
            Log.e("onFail", "msg=" + msg);
        }
    }
}
