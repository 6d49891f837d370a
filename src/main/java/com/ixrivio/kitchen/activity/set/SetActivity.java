package com.ixrivio.kitchen.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.main.MainActivity;
import com.ixrivio.kitchen.activity.privacy.PrivacyPolicyActivity;
import com.ixrivio.kitchen.activity.privacy.UserAgreementActivity;
import com.ixrivio.kitchen.base.BaseActivity;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：设置 (agreement and privacy pages; log out while logged in)
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_logout)
    public TextView tvLogout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.words_set));
        tvLogout.setVisibility(StringUtil.isEmpty(SharePreferenceUtil.getString("token")) ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears the stored token and user, then opens a new main screen in place of the task, logged
     * out as a fresh start shows it. No sticky event is left for it (a held RefreshEvent(0) would
     * load Home's recipes twice).
     */
    private void logout() {
        SharePreferenceUtil.put("token", null);
        SharePreferenceUtil.putUserBean(null);
        EventBus.getDefault().removeAllStickyEvents();
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.tv_logout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_user_agreement:
                navigateTo(UserAgreementActivity.class);
                break;
            case R.id.tv_privacy_policy:
                navigateTo(PrivacyPolicyActivity.class);
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }
}
