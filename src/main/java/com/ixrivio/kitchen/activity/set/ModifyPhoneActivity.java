/*
 * Changes the account's phone number in two server steps. tv_get_code asks RegisterPresenter2 to
 * send a code to the typed phone, and bt_finish submits the phone and code for verification. The
 * activity watches both EditTexts itself and recomputes which buttons are enabled after each edit.
 * A successful send starts the countdown timer created in initData, a successful verify closes the
 * screen, and onDestroy cancels the timer.
 */
package com.ixrivio.kitchen.activity.set;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.util.TimeCount;

import app.contract.CodeContract;
import app.presenter.RegisterPresenter2;

@SuppressLint("NonConstantResourceId")
public class ModifyPhoneActivity extends BaseMvpActivity<RegisterPresenter2> implements CodeContract.View2, TextWatcher {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.bt_finish)
    public Button btFinish;

    /**
     * Stays null until initData, and each use is guarded with a null check.
     */
    private TimeCount countTimer;

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.words_modify_phone));
        // Registering this activity on both fields makes afterTextChanged run for edits in either
        // one.
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        // The timer drives tvGetCode. It is started only in showVerifyCode.
        countTimer = createCountDownTimer(tvGetCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public RegisterPresenter2 createPresenter() {
        return new RegisterPresenter2();
    }

    /**
     * Only afterTextChanged is used; the interface requires the other two TextWatcher callbacks,
     * and they are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // tvGetCode's enabled state changes only while countTimer.getClick() is true; otherwise
        // the edit leaves it as the timer set it.
        if (countTimer != null && countTimer.getClick()) {
            setTextButtonEnabled(tvGetCode, StringUtil.isPhone(getTextString(etPhone)));
        }
        // Finish needs a phone that StringUtil.isPhone accepts and a non-empty code. For example,
        // a valid phone with an empty code keeps it disabled, and typing one digit of code enables
        // it.
        setViewEnabled(btFinish, StringUtil.isPhone(getTextString(etPhone)) && !StringUtil.isEmpty(getTextString(etCode)));
    }

    @OnClick({R.id.tv_get_code, R.id.bt_finish, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Sends the field text as typed, untrimmed, with 4 as the second argument to
                // sendCode.
                presenter.sendCode(getPhone(), 4);
                break;
            case R.id.bt_finish:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                presenter.verifyCode(getPhone(), getCode());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onVerifySuccess(String msg) {
        showToast(msg);
        // The phone is changed: the server's reply is shown and the screen closes.
        finish();
    }

    @Override
    public void onError(Throwable e, int code, String msg) {
        super.onError(e, code, msg);
        // After the base handling, an error with code 7033 also has its message shown through
        // presenter.showTip.
        if (code == 7033) {
            presenter.showTip(this, msg);
        }
    }

    @Override
    public void showVerifyCode(VerifyCodeBean data) {
        showToast(getString(R.string.words_send_success));
        // The countdown starts only on a successful send, not on the tap itself.
        if (countTimer != null) {
            countTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen.
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    /**
     * Reads the field's text as typed; getCode reads the code field the same way.
     */
    private String getPhone() {
        return etPhone.getText().toString();
    }

    private String getCode() {
        return etCode.getText().toString();
    }
}
