/*
 * Creates an account from an account name and a password. initData attaches one TextWatcher to
 * both fields and a listener to the agreement checkbox, and both routes re-run updateSubmitState,
 * which enables the register button. The terms line carries two tappable ranges that open the user
 * agreement and the privacy policy. A register click sends the fields to LoginCodePresenter.
 * onRegisterSuccess then stores the account and user, posts a sticky refresh event and moves on to
 * PersonalActivity instead of the main screen.
 */
package com.ixrivio.kitchen.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.LoginCodePresenter;
import app.contract.VerifyCodeContract;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.privacy.PrivacyPolicyActivity;
import com.ixrivio.kitchen.activity.privacy.UserAgreementActivity;
import com.ixrivio.kitchen.activity.set.PersonalActivity;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.KeyboardUtil;
import com.ixrivio.kitchen.util.NoUnderlineSpan;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;

/**
 * @Description 注册
 */
public class RegisteredActivity extends BaseMvpActivity<LoginCodePresenter> implements VerifyCodeContract.View2, TextWatcher, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_account)
    public EditText etAccount;

    @BindView(R.id.et_password)
    public EditText etPassword;

    @BindView(R.id.bt_registered)
    public Button btRegistered;

    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;

    @BindView(R.id.checkBox)
    public CheckBox checkBox;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    public void initData() {
        etAccount.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        checkBox.setOnCheckedChangeListener(this);
        tvPrivacy.setText(buildPrivacySpan());
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without it
        // the two ranges built in buildPrivacySpan would be plain text.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored block drawn over a span while it is pressed.
        tvPrivacy.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @OnClick({R.id.tv_login, R.id.bt_registered})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                finish();
                break;
            case R.id.bt_registered:
                presenter.register(getAccountText(),getPasswordText(),"4444");
                KeyboardUtil.closeKeyboard(etPassword);
                break;
        }
    }

    @Override
    public LoginCodePresenter createPresenter() {
        return new LoginCodePresenter();
    }

    @Override
    public void onVerifyCode(VerifyCodeBean resultBean) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }



    private String getAccountText() {
        return etAccount.getText().toString();
    }

    private String getPasswordText() {
        return etPassword.getText().toString();
    }

    /**
     * Builds the terms text from the words_check_privacy string. Offsets are character indices
     * with an exclusive end, so 8..12 covers four characters and 15..19 four more; if the string
     * had fewer than 19 characters setSpan would throw IndexOutOfBoundsException.
     */
    private SpannableString buildPrivacySpan() {
        SpannableString ss = new SpannableString(getString(R.string.words_check_privacy));
        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startTargetActivity(RegisteredActivity.this, UserAgreementActivity.class);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span; each range
        // also gets a NoUnderlineSpan over the same bounds, so both must move together if the
        // offsets change.
        ss.setSpan(clickableSpanUser, 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new NoUnderlineSpan(), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startOtherActivity(RegisteredActivity.this, PrivacyPolicyActivity.class);
            }
        };
        ss.setSpan(clickableSpanPrivacy, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new NoUnderlineSpan(), 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Static, so the anonymous span reaches navigateTo through the activity passed in; it and
     * startOtherActivity both just call navigateTo on that context.
     */
    public static void startTargetActivity(RegisteredActivity context, Class<?> targetActivity){
        context.navigateTo(targetActivity);
    }

    public static void startOtherActivity(RegisteredActivity context, Class<?> otherActivity){
        context.navigateTo(otherActivity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        updateSubmitState();
    }

    private void updateSubmitState() {
        // All three must hold at once: a non-empty account, a password that StringUtil.isPassword
        // accepts, and a checked agreement box. Unchecking the box alone disables the button even
        // when both fields are valid.
        setViewEnabled(btRegistered, !StringUtil.isEmpty(getTextString(etAccount))
                && StringUtil.isPassword( getTextString(etPassword))
                && checkBox.isChecked());
    }

    @Override
    public void onRegisterSuccess(UserBean data) {
        SharePreferenceUtil.put("account",getAccountText());
        SharePreferenceUtil.putUserBean(data);
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new RefreshEvent(0));
        // An explicit Intent carries the extra type=1 to PersonalActivity, and finishing
        // afterwards means back does not return to registration.
        Intent intent = new Intent(this, PersonalActivity.class);
        intent.putExtra("type",1);
        startActivity(intent );
        finish();
    }
}
