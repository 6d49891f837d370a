/*
 * Counts down on a TextView used as a resend-code button. Each tick shows the whole seconds left
 * and makes the view unclickable, and finishing restores the original label and makes it clickable
 * again.
 */
package com.ixrivio.kitchen.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.base.MyApplication;

/**
 * 计时器
 */

public class TimeCount extends CountDownTimer {
    private TextView textView;
    /**
     * False from the first tick until onFinish; getClick lets callers tell whether the countdown
     * is running.
     */
    private boolean isClick = true;

    /**
     * time is the total countdown and interval the time between ticks, both in milliseconds.
     */
    public TimeCount(TextView textView, long time, long interval) {
        super(time, interval);
        this.textView = textView;
    }

    private void setButtonInfo(String info, boolean isClick) {
        textView.setText(info);
        this.isClick = isClick;
        if (isClick) {
            textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.style_color));
        } else {
            textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.style_color));
        }
        textView.setClickable(isClick);
    }

    public boolean getClick() {
        return isClick;
    }

    @Override
    public void onFinish() {
        setButtonInfo("获取验证码", true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 59,400 ms left shows 59.
        setButtonInfo(millisUntilFinished / 1000 + "s" + "后重发", false);
    }
}
