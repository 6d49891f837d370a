/*
 * Small view helpers. They build labelled chips for a FlexboxLayout, set up vertical
 * RecyclerViews, and convert between dp, sp and pixels using the application's display metrics.
 */
package com.ixrivio.kitchen.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.base.MyApplication;

/**
 * 通用的那些view操作
 */
public class ViewUtil {

    public static TextView createNewFlexItemTextView(Context context, String name) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(name);
        textView.setTextSize(13);
        textView.setTextColor(context.getResources().getColor(R.color.content5_color));
        textView.setBackgroundResource(R.drawable.shape_solid_frame);
        // Only the name equal to this literal gets white text on a different background; name must
        // not be null, since equals is called on it.
        if(name.equals("最新菜谱")) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_solid_red_17);
        }
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        // The margins are in dp: 6 left and right, 16 top, none at the bottom, each converted
        // through dp2px.
        lp.setMargins(dp2px(6), dp2px(16), dp2px(6), 0);
        textView.setLayoutParams(lp);
        return textView;
    }

    public static int dp2px(float dpValue) {
        // applyDimension multiplies by the screen density and Math.round rounds the result, so 6dp
        // gives 18px at density 3.0 and 9px at 1.5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                MyApplication.getInstance().getResources().getDisplayMetrics()));
    }

    public static void initCanScrollRecyclerView(Context context, RecyclerView recyclerView) {
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView itself
        // never scrolls its items.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    public static void initRecyclerView(Context context, RecyclerView recyclerView, int dividerHeight, int color) {
        // Passing 0 selects the line colour, so a colour whose int value is 0 can't be requested;
        // dividerHeight goes to RecycleViewDivider unchanged.
        if (color == 0) {
            color = context.getResources().getColor(R.color.line_color);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, dividerHeight, color));
    }

    public static int px2sp(float pxValue) {
        // Divides by scaledDensity, which includes the user's font scale, so 42px at a
        // scaledDensity of 3.0 gives 14.
        return Math.round(pxValue / MyApplication.getInstance().getResources().getDisplayMetrics().scaledDensity);
    }

    public static int sp2px(float spValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                MyApplication.getInstance().getResources().getDisplayMetrics()));
    }
}
