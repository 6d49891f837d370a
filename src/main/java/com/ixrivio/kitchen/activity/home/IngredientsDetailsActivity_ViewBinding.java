/*
 * Connects IngredientsDetailsActivity's annotated fields to the views with matching ids under a
 * root view and routes taps on the back button to onViewClick. The one-argument constructor uses
 * the activity window's decor view as that root. unbind nulls every field it set and detaches the
 * back listener, and may be called only once per binding.
 */
package com.ixrivio.kitchen.activity.home;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

/**
 * 食材详情，营养成分
 */
public class IngredientsDetailsActivity_ViewBinding implements Unbinder {
    private IngredientsDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View backView;

    @UiThread
    public IngredientsDetailsActivity_ViewBinding(IngredientsDetailsActivity target) {
        // The decor view is the top of the window, so any view set through setContentView is found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IngredientsDetailsActivity_ViewBinding(final IngredientsDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the layout has no view with that
        // id or it has another type, so layout and fields must stay in step.
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.tvGi = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_gi, "field 'tvGi'", TextView.class);
        target.tvGiStatus = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_gi_status, "field 'tvGiStatus'", TextView.class);
        target.tvGl = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tvGl'", TextView.class);
        target.tvGlStatus = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_gl_status, "field 'tvGlStatus'", TextView.class);
        target.ivStatus = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvContent = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        backView = view;
        // A debouncing listener drops clicks that follow too closely, so a quick double tap
        // reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IngredientsDetailsActivity target = this.target;
        // Target is cleared before the fields, so a second unbind finds null and throws instead of
        // clearing twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.recyclerView = null;
            target.tvGi = null;
            target.tvGiStatus = null;
            target.tvGl = null;
            target.tvGlStatus = null;
            target.ivStatus = null;
            target.tvStatus = null;
            target.tvContent = null;

            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
