/*
 * Draws a circular progress indicator: a faint full ring plus a quarter arc in R.color.style_color
 * that turns once per second while started. startAnim creates an infinite linear ValueAnimator,
 * whose updates store the angle in rotation and invalidate the view, and onDraw reads that angle.
 * stopAnim cancels the animator, and detaching from the window calls it too, so a removed view
 * leaves no animator running.
 */
package com.ixrivio.kitchen.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixrivio.kitchen.R;

/**
 * Loading indicator: a rotating arc in the brand colour over a faint full ring. startAnim/stopAnim control the
 * rotation (LoadProgressDialog).
 */
public class LoadingView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ovalRect = new RectF();
    private float rotation;
    private ValueAnimator animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3 dp converted to pixels and shared by both paints; at density 2 the stroke is 6 px.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        int color = ContextCompat.getColor(context, R.color.style_color);
        // Same hue at alpha 60 of 255, which makes the background ring faint.
        ringPaint.setColor(Color.argb(60, Color.red(color), Color.green(color), Color.blue(color)));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(color);
    }

    public void startAnim() {
        // Cancels any earlier animator first, so repeated starts never leave two animators writing
        // rotation.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset because a stroke is centred on the oval's edge; this keeps it
        // inside the padded bounds.
        float inset = arcPaint.getStrokeWidth() / 2;
        ovalRect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(ovalRect, ringPaint);
        // Angle 0 is three o'clock, so subtracting 90 puts the start of the 90° arc at twelve
        // o'clock when rotation is 0.
        canvas.drawArc(ovalRect, rotation - 90, 90, false, arcPaint);
    }
}
