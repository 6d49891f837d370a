/*
 * Connects ModifyPhoneActivity's bound fields and onViewClick handler to the views under a root,
 * then releases them in unbind. A view that is both a field and a click target is looked up once
 * with findRequiredView and cast with castView, so one lookup serves both roles. unbind must be
 * called at most once.
 */
package com.ixrivio.kitchen.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
    private ModifyPhoneActivity target;

    /**
     * These hold the clickable views so unbind can remove their listeners. ivBackView has no
     * matching field in the activity.
     */
    private View tvGetCodeView;
    private View btFinishView;
    private View ivBackView;
    @UiThread
    public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
        // The decor view is the lookup root, so the layout must already be inflated into the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view;
        // The description string names both the field and the method, so a failed lookup reports
        // which binding needed the view.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClick'");
        // castView throws when the found view is not a TextView.
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClick'");
        target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
        btFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        ivBackView = view;
        // Back has no field in the activity, so only its listener is set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target first means a second unbind call hits the null check and throws.
        this.target = null;

        target.tvTitle = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.btFinish = null;

        // The saved views are used here because the activity's fields were just cleared.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        btFinishView.setOnClickListener(null);
        btFinishView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
