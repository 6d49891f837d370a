/*
 * Base for the app's screens: on creation it keeps the screen on, paints a white status bar and
 * registers the activity in MyApplication's list, removing it again on destroy. Every touch down
 * first goes through ClickUtil.isFastClick, and onStop zeroes ClickUtil's shared click time.
 * Subclasses get helpers to navigate, report an updated result to the caller, toggle button
 * styles, read trimmed text and check the network.
 */
package com.ixrivio.kitchen.base;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.NetUtil;
import com.ixrivio.kitchen.util.TimeCount;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置窗口常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initStatusBar();
        // Registering here means every subclass is tracked once created; onDestroy undoes it so
        // the shared list does not keep destroyed activities.
        MyApplication.addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.removeActivity(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        // lastClickTime is a static field, so zeroing it here affects every activity, not only
        // this one.
        ClickUtil.lastClickTime = 0;
    }

    /**
     * Sets the same result as setResultUpdated and then finishes, so a caller that started this
     * screen for a result receives RESULT_UPDATE_VIEW with update set to true.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("update", true);
        setResult(AppConstants.RESULT_UPDATE_VIEW, intent);
        finish();
    }

    public void setResultUpdated() {
        Intent intent = new Intent();
        intent.putExtra("update", true);
        setResult(AppConstants.RESULT_UPDATE_VIEW, intent);
    }

    public void setViewEnabled(View view, boolean enabled) {
        // Only TextView and its subclasses such as Button are styled; any other view is ignored
        // without error.
        if (view instanceof TextView) {
            if (enabled) {
                view.setBackgroundColor(getResources().getColor(R.color.style_color));
                view.setEnabled(true);
            } else {
                view.setBackgroundColor(getResources().getColor(R.color.button_false_color));
                view.setEnabled(false);
            }
        }
    }

    public void setTextButtonEnabled(TextView textView, boolean enabled) {
        if (enabled) {
            textView.setTextColor(getResources().getColor(R.color.style_color));
        } else {
            textView.setTextColor(getResources().getColor(R.color.button_false_color));
        }
        textView.setEnabled(enabled);
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // setSystemUiVisibility replaces the whole flag set with just the light-status-bar
            // flag, which asks for dark icons over the white bar set next.
            getWindow().getDecorView().setSystemUiVisibility(option);
//android 5.0以上
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    public void navigateTo(Class tClass) {
        Intent intent = new Intent(this, tClass);
        startActivity(intent);
    }

    public void navigateToWithId(Class tClass, int id) {
        Intent intent = new Intent(this, tClass);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public double getDoubleText(View tv) {
        // Throws ClassCastException if tv is not a TextView and NumberFormatException on empty or
        // non-numeric text; text " 3.5 " is trimmed and returns 3.5.
        return Double.parseDouble(((TextView) tv).getText().toString().trim());
    }

    public int getIntText(View tv) {
        return Integer.parseInt(((TextView) tv).getText().toString().trim());
    }

    public String getTextString(View tv) {
        return ((TextView) tv).getText().toString().trim();
    }

    public TimeCount createCountDownTimer(TextView tv) {
        return new TimeCount(tv, 60000, 1000);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //屏蔽过快的重复点击
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true consumes the down event before the window sees it, so no view in the
            // activity reacts to that press.
            if (ClickUtil.isFastClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean checkNetwork() {
        if (!NetUtil.isNet()) {
            showToast(getString(R.string.words_network_wrong));
            return false;
        }
        return true;
    }
}
