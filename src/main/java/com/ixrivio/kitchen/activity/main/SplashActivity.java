/*
 * Decides where the app goes after launch. After a 500 ms delay it shows the privacy dialog on the
 * first launch, or goes straight on otherwise. Agreeing stores firstEnter=false and continues, and
 * cancelling closes this screen. Continuing initialises the Umeng SDK and opens MainActivity or
 * AdvertiseActivity depending on the stored token, so analytics starts only after the user has
 * agreed once.
 */
package com.ixrivio.kitchen.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.base.BaseActivity;
import com.ixrivio.kitchen.dialog.PrivacyDialog;
import com.ixrivio.kitchen.util.FullScreenUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * @Description 欢迎页
 */
public class SplashActivity extends BaseActivity {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        FullScreenUtil.getInstance().fullScreen(this,true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // When the launcher brings an already running task to the front, this extra splash
        // instance closes at once so the existing screens resume instead of the flow starting
        // over.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Defaults to true, so a fresh install counts as a first entry; the value is read before
        // the delay and captured by the lambda.
        boolean isFirstEnter = SharePreferenceUtil.getBoolean("firstEnter", true);

        mainHandler.postDelayed(() -> proceedAfterPrivacy(isFirstEnter), 500);
    }

    private void proceedAfterPrivacy(boolean isFirstEnter) {
        if (isFirstEnter) {
            showPrivacyDialog();
        } else {
            enterNextScreen();
        }
    }

    private void onPrivacyAgreed() {
        SharePreferenceUtil.put("firstEnter", false);
        enterNextScreen();
    }

    private void showPrivacyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setConfirmListener(this::onPrivacyAgreed);
        dialog.setCancelListener(this::finish);
        dialog.show();
    }

    private void enterNextScreen() {
        initUmengSdk();
        // An empty token leads to MainActivity; a stored token leads to AdvertiseActivity, which
        // then forwards to MainActivity.
        if (StringUtil.isEmpty(SharePreferenceUtil.getString("token"))) {
            navigateTo(MainActivity.class);
        } else {
            navigateTo(AdvertiseActivity.class);
        }
        finish();
    }

    private void initUmengSdk() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "kitchen", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen closed within the delay doesn't go on to the next one.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
