/*
 * Span that paints its range in the app's style_color and turns underlining off. updateDrawState
 * doesn't call super, so UnderlineSpan's own underline is never applied.
 */
package com.ixrivio.kitchen.util;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.base.MyApplication;

//去掉下划线
public class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(MyApplication.getInstance().getResources().getColor(R.color.style_color));
        paint.setUnderlineText(false);
    }
}
