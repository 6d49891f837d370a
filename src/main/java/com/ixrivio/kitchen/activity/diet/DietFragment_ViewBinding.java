/*
 * Connects DietFragment's annotated fields and its click method to the views of the inflated
 * layout. The constructor looks up each required view in source and casts it into the matching
 * public field. For the six clickable views it also sets a debouncing listener that forwards to
 * onViewClick and keeps the view in a private field. unbind then clears the fragment's view fields
 * and detaches those listeners, and calling it a second time throws IllegalStateException.
 */
package com.ixrivio.kitchen.activity.diet;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DietFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already released.
     */
    private DietFragment target;
    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View tvDateView, ivRecordView, tvBreakfastView, tvDinnerView, tvLunchView, tvExtraMealView;

    @UiThread
    public DietFragment_ViewBinding(final DietFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClick'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one, so a fast double tap does not call onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
        target.tvCan = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tvCan'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.iv_record, "method 'onViewClick'");
        ivRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_breakfast, "method 'onViewClick'");
        tvBreakfastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lunch, "method 'onViewClick'");
        tvLunchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dinner, "method 'onViewClick'");
        tvDinnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_extra_meal, "method 'onViewClick'");
        tvExtraMealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DietFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvDate = null;
            target.tvSuggest = null;
            target.tvCan = null;
            target.refresh = null;
            target.expandableListView = null;
            this.tvDateView.setOnClickListener(null);
            this.tvDateView = null;
            this.ivRecordView.setOnClickListener(null);
            this.ivRecordView = null;
            this.tvBreakfastView.setOnClickListener(null);
            this.tvBreakfastView = null;
            this.tvLunchView.setOnClickListener(null);
            this.tvLunchView = null;
            this.tvDinnerView.setOnClickListener(null);
            this.tvDinnerView = null;
            this.tvExtraMealView.setOnClickListener(null);
            this.tvExtraMealView = null;
        }
    }
}
