/*
 * Stand-in for CalendarView's com.haibin.calendarview.Calendar (the CalendarView library is not
 * served on Maven Central): one day of the month grid, with its mark (scheme) colour.
 */
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private int schemeColor;
    private String scheme;
    private boolean currentMonth;
    private boolean currentDay;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** yyyyMMdd as a number, for ordering. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    /** yyyyMMdd: the key of the scheme map. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
