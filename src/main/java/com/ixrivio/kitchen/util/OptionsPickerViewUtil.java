/*
 * Opens two pickers that write the choice into a TextView: one over a list of strings, and one
 * over dates whose result StringUtil.dateToString formats.
 */
package com.ixrivio.kitchen.util;

import android.content.Context;
import android.widget.TextView;

import c.b.a.c.a_2;
import c.b.a.g.b_2;

import com.ixrivio.kitchen.R;

import java.util.Calendar;
import java.util.List;

public class OptionsPickerViewUtil {
    /**
     * 类型选择
     */
    public static void selectDataView(Context context, List<String> strList,
                                      final TextView tv) {
        b_2 pvOptions = new a_2(context,
                (options1, options2, options3, v) -> {
                    // Only the first option index is used; it indexes strList, the same list
                    // passed to F below.
                    tv.setText(strList.get(options1));
                }).q(null, null, null)
                .s(3f)
                .p(6)
                .b();

        pvOptions.F(strList, null, null);
        pvOptions.x();
    }

    public static void showAgePickerView(Context context, TextView tv, String age) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 0, 1);
        if (!StringUtil.isEmpty(age)) {
            // Expects the age as year, month and day joined by "-". A month of 3 becomes 2 because
            // Calendar months start at 0. Fewer than three parts, or a part that isn't a number,
            // throws.
            String[] parts = age.split("-");
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]) - 1;
            int day = Integer.parseInt(parts[2]);
            startDate.set(year, month, day);
        }
        Calendar earlyDate = Calendar.getInstance();
        earlyDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Today's month and day, ten years back. It is passed to x together with earlyDate, the
        // first day of 1900; startDate, which is the first day of 1990 when no age is given, goes
        // to l.
        endDate.set(endDate.get(Calendar.YEAR) - 10, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        new c.b.a.c.b_2(context, (date, v) -> tv.setText(StringUtil.dateToString(date)))
                .J(new boolean[]{true, true, true, false, false, false})
                .r(context.getResources().getString(R.string.words_year), context.getResources().getString(R.string.words_month), context.getResources().getString(R.string.words_day), "", "", "")
                .t(3f)
                .q(6)
                .d(true)
                .x(earlyDate, endDate)
                .l(startDate)
                .b().x();
    }
}
