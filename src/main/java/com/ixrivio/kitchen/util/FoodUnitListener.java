/*
 * Forwards each item click of a quick-adapter list to the static DietFragment.forwardUnitSelected.
 * The call carries the fragment, one recorded food entry and four text views, all captured at
 * construction. The listener keeps no state beyond those references, so whatever a click changes
 * is decided by that fragment method.
 */
package com.ixrivio.kitchen.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrivio.kitchen.activity.diet.DietFragment;
import com.ixrivio.kitchen.api.bean.DietRecordBean;

/**
 * 数字键盘的点击: hands the key to the diet screen's dialog of this recorded food.
 */
public class FoodUnitListener implements OnItemClickListener {
    /**
     * These are captured once and reused on every click, so one listener belongs to one food entry
     * and one set of views.
     */
    private final DietFragment fragment;
    private final DietRecordBean.ReturnDtosBean.FoodListBean foodBean;
    private final TextView tvCount;
    private final TextView tvCal;
    private final TextView tvWeigh;
    private final TextView tvUnit;

    public FoodUnitListener(DietFragment fragment, DietRecordBean.ReturnDtosBean.FoodListBean foodBean,
                            TextView tvCount, TextView tvCal, TextView tvWeigh, TextView tvUnit) {
        this.fragment = fragment;
        this.foodBean = foodBean;
        this.tvCount = tvCount;
        this.tvCal = tvCal;
        this.tvWeigh = tvWeigh;
        this.tvUnit = tvUnit;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter, clicked view and position are passed on unchanged, so the callee can tell
        // which item was chosen.
        DietFragment.forwardUnitSelected(fragment, foodBean, tvCount, tvCal, tvWeigh, tvUnit, adapter, view, position);
    }
}
