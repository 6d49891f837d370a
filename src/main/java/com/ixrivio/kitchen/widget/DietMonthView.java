/*
 * Draws each day cell of a month calendar from the haibin calendarview library. It draws a filled
 * red circle behind the selected day and a small dot in the scheme color below the number of any
 * day that has a scheme. The day number itself is drawn with a paint chosen by selection, scheme,
 * current day, current month and range. The base MonthView supplies the cell width and height, the
 * text baseline and every paint except circlePaint, and passes each cell's top-left corner as x
 * and y.
 */
package com.ixrivio.kitchen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

/**
 * 日历
 */
public class DietMonthView extends MonthView {

    //多类型标记的画笔
    private Paint textPaint = new Paint();
    /**
     * Fill paint for the scheme dot; its color is reset from the Calendar on every onDrawScheme
     * call.
     */
    private final Paint circlePaint = new Paint();
    //标记园半径
    private final float circleRadius;
    //边距
    private int padding;
    private float textBaselineY;

    public DietMonthView(Context context) {
        super(context);
        //多类型标记的画笔
        textPaint.setTextSize(dp2px(context, 8));
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setFakeBoldText(true);

        // Both are 4 dp; at density 2.75, dp2px gives (int)(11 + 0.5) = 11 px.
        circleRadius = dp2px(getContext(), 4);
        padding = dp2px(getContext(), 4);

        Paint.FontMetrics metrics = circlePaint.getFontMetrics();
        textBaselineY = circleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dp2px(getContext(), 1);
    }

    //测量文字宽度
    private float measureTextWidth(String s) {
        return textPaint.measureText(s);
    }

    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 8 dp at density 2.2 is 17.6, plus 0.5 is 18.1, which casts to 18.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        circlePaint.setColor(calendar.getSchemeColor());
        // Centered horizontally and pushed mItemWidth/3 below the middle. For example, mItemWidth=120 puts the dot
        // at (x+60, y+100).
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemWidth / 2f + mItemWidth / 3f, circleRadius, circlePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Style and color are set on the shared base-class paint on every call, overriding
        // whatever it held before.
        this.mSelectedPaint.setStyle(Paint.Style.FILL);
        this.mSelectedPaint.setColor(Color.parseColor("#FF4F60"));
        // Uses mItemWidth horizontally but mItemHeight vertically. For example, 90 and 120 give radius 30 at
        // (x+45, y+60). It always returns true.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, mItemWidth / 3f, this.mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Integer division drops half a pixel for odd mItemWidth. For example, 101 gives x+50.
        final int cx = x + mItemWidth / 2;
        // Computed once and used only by the two unselected branches.
        final boolean isInRange = isInRange(calendar);
        if (isSelected) {
            //选中的日期
            mSelectTextPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, mSelectTextPaint);
        } else if (hasScheme) {
            // Scheme days never use the current-day paint; they get the scheme paint only when
            // they fall in the current month and in range, and the other-month paint otherwise.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,
                    calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Precedence is current day first, then current month and in range, else other month;
            // for example, a current-month day outside the range draws with mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
