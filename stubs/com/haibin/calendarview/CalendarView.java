/*
 * Stand-in for CalendarView's com.haibin.calendarview.CalendarView (the CalendarView library is
 * not served on Maven Central): shows one month at a time in the MonthView class named by the
 * layout attribute month_view, pages between months, keeps the selected day and the marked days
 * (schemes), and reports selections and month changes to its listeners.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private int year;
    private int month;
    private Calendar selected;
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String viewClass = null;
        int attr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == attr) {
                viewClass = attrs.getAttributeValue(i);
            }
        }
        try {
            monthView = (MonthView) Class.forName(viewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | NullPointerException e) {
            throw new IllegalArgumentException("CalendarView needs month_view = a MonthView class, not " + viewClass, e);
        }
        monthView.parent = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar today = java.util.Calendar.getInstance();
        showMonth(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Days outside [min, max] cannot be selected. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        monthView.invalidate();
    }

    /** Marks these days; the keys are Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        schemes.putAll(schemeDates);
        monthView.invalidate();
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    /** Shows the day's month and selects the day (not a click). */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        selected = new Calendar(year, month, day);
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    public int getCurYear() {
        return year;
    }

    public int getCurMonth() {
        return month;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        java.util.Calendar first = java.util.Calendar.getInstance();
        java.util.Calendar today = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // the grid starts on the Sunday on or before the 1st
        first.add(java.util.Calendar.DAY_OF_MONTH, 1 - first.get(java.util.Calendar.DAY_OF_WEEK));
        monthView.items.clear();
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1,
                    first.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            day.setCurrentDay(day.key() == new Calendar(today.get(java.util.Calendar.YEAR),
                    today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH)).key());
            monthView.items.add(day);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.invalidate();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
    }

    boolean isInRange(Calendar calendar) {
        return calendar.key() >= minKey && calendar.key() <= maxKey;
    }

    boolean isSelected(Calendar calendar) {
        return selected != null && selected.key() == calendar.key();
    }

    /** The day with its scheme (mark) copied in, if it has one. */
    Calendar withScheme(Calendar day) {
        Calendar scheme = schemes.get(day.toString());
        day.setScheme(scheme == null ? null : scheme.getScheme());
        day.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
        return day;
    }

    /** A tap on a day of the grid. */
    void onDayTapped(Calendar day) {
        if (!isInRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selected = day;
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, true);
        }
    }
}
