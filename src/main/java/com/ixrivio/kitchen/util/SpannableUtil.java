/*
 * Builds SpannableStrings from string resources in which one or two character ranges open an
 * Activity when tapped. Each range gets a ClickableSpan that starts the Activity from the given
 * Context, followed by a NoUnderlineSpan over exactly the same range and with the same flags.
 */
package com.ixrivio.kitchen.util;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixrivio.kitchen.activity.privacy.PrivacyPolicyActivity;
import com.ixrivio.kitchen.activity.privacy.UserAgreementActivity;

public class SpannableUtil {
    /**
     * textResId is a string resource id. start and end are char offsets into the resolved string, end
     * exclusive. They must satisfy 0 <= start <= end <= length, or setSpan throws. Clicks fire
     * only if the TextView uses LinkMovementMethod.
     */
    public static SpannableString getClickableSpan(Context context, Class<?> clazz,
                                                   int textResId, int start, int end) {
        SpannableString spanableInfo = new SpannableString(context.getString(textResId));
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The captured context and clazz are used at click time, so the span keeps a
                // reference to the Context for as long as the string is held.
                context.startActivity(new Intent(context, clazz));
            }

        }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new NoUnderlineSpan(), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Takes the same offset rules as getClickableSpan for each pair, checked separately. For
     * example, in a 20-character string the ranges 2 to 6 and 10 to 14 give two links: the first
     * opens UserAgreementActivity and the second opens PrivacyPolicyActivity.
     */
    public static SpannableString getClickableSpans(Context context, int textResId,
                                                    int start1, int end1, int start2, int end2) {
        SpannableString spanableInfo = new SpannableString(context.getString(textResId));
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, UserAgreementActivity.class));
            }

        }, start1, end1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new NoUnderlineSpan(), start1, end1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
            }

        }, start2, end2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set over the second range in the same way as the first, so both links are styled alike.
        spanableInfo.setSpan(new NoUnderlineSpan(), start2, end2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }
}
