/*
 * Shows a stored advertisement image full screen and then opens MainActivity. The image path comes
 * from the adPath preference. With no path the screen forwards at once. Otherwise it loads the
 * picture through GlideUtil and posts the jump 2000 ms later on a main-thread Handler that
 * onDestroy empties.
 */
package com.ixrivio.kitchen.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.base.BaseActivity;
import com.ixrivio.kitchen.util.FullScreenUtil;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;

/**
 * @Description 广告
 */

public class AdvertiseActivity extends BaseActivity {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise);
        FullScreenUtil.getInstance().fullScreen(this,true);
        // Keeps the display awake while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImageView image = findViewById(R.id.image);
        String path = SharePreferenceUtil.get("adPath");

        if(StringUtil.isEmpty(path)) {
            jumpToMain();
        }else {
            GlideUtil.setBigPicture(AdvertiseActivity.this,path,image);
            mainHandler.postDelayed(() -> {
                jumpToMain();
            }, 2000L);
        }
    }

    private void jumpToMain() {
        // Finishing after navigating removes this screen from the back stack, so back from the
        // main screen does not return to the advert.
        navigateTo(MainActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen closed within the delay doesn't go on to the next one.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
