/*
 * Shows the privacy policy as a fixed page: onCreate inflates the layout, binds the views, and
 * fills the title and body from string resources, and the back icon finishes the screen.
 */
package com.ixrivio.kitchen.activity.privacy;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.base.BaseActivity;

/**
 * 描述：隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Binding looks the views up in the window, so it must follow setContentView; the text
        // fields are null before it.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.words_privacy_policy));
        tvContent.setText(getString(R.string.words_privacy_policy_content));
    }

    @OnClick(R.id.iv_back)
    public void onViewClick() {
        finish();
    }
}
