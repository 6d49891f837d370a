/*
 * Signs a user in with account and password. initData attaches one TextWatcher to both fields and
 * refills the account saved after the last success, and each edit re-runs the check that enables
 * the login button. A login click hands both fields to UserPresenter and hides the keyboard.
 * onLoginSuccess, the View2 callback, then stores the user, posts a sticky refresh event,
 * remembers the account and replaces this screen with MainActivity.
 */
package com.ixrivio.kitchen.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.UserPresenter;
import app.contract.UserInfoContract;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.main.MainActivity;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.KeyboardUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;

/**
 * @Description 登录
 */
public class LoginActivity extends BaseMvpActivity<UserPresenter> implements UserInfoContract.View2, TextWatcher {

    @BindView(R.id.et_account)
    public EditText etAccount;

    @BindView(R.id.et_password)
    public EditText etPassword;

    @BindView(R.id.bt_login)
    public Button btLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        etAccount.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        // Runs after the watchers are attached, so the restored account already fires
        // afterTextChanged; with an account restored and no password the button stays disabled.
        etAccount.setText(SharePreferenceUtil.get("account"));
    }

    @OnClick({R.id.iv_back, R.id.bt_login, R.id.tv_registered})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_registered:
                navigateTo(RegisteredActivity.class);
                break;
            case R.id.bt_login:
                presenter.loginByAccount(getAccountText(),getPasswordText());
                KeyboardUtil.closeKeyboard(etPassword);
                break;
        }
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields must be non-empty, so account "a" with an empty password leaves the button
        // disabled.
        setViewEnabled(btLogin,!StringUtil.isEmpty(getTextString(etAccount)) && !StringUtil.isEmpty(getTextString(etPassword)));
    }

    @Override
    public void onLoginSuccess(UserBean resultBean) {
        SharePreferenceUtil.putUserBean(resultBean);
        // postSticky keeps the event after delivery, so subscribers that register with EventBus
        // only after this point, once later screens start, still receive this RefreshEvent.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new RefreshEvent(0));
        SharePreferenceUtil.put("account" ,getAccountText());
        navigateTo(MainActivity.class);
        finish();
    }

    private String getAccountText() {
        return etAccount.getText().toString();
    }

    private String getPasswordText() {
        return etPassword.getText().toString();
    }
}
