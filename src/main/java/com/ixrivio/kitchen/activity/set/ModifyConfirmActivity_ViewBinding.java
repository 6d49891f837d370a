/*
 * Wires ModifyConfirmActivity's @BindView fields and its onViewClick handler to views found under
 * a root view, and undoes that wiring in unbind. The constructor looks up each view by id and
 * assigns it straight into the activity's public fields, so those fields cannot be private. unbind
 * may run once; a second call throws.
 */
package com.ixrivio.kitchen.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

public class ModifyConfirmActivity_ViewBinding implements Unbinder {
    private ModifyConfirmActivity target;

    /**
     * The back and OK views are kept here only so unbind can detach their listeners, since the
     * activity holds no field for them.
     */
    private View ivBackView;
    private View btOkView;
    @UiThread
    public ModifyConfirmActivity_ViewBinding(ModifyConfirmActivity target) {
        // With no root given, lookups start at the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyConfirmActivity_ViewBinding(final ModifyConfirmActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.boundTitle = Utils.findRequiredViewAsType(source, R.id.bound_title, "field 'boundTitle'", TextView.class);
        target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'ivAvatar1'", ImageView.class);
        target.tvAccount1 = Utils.findRequiredViewAsType(source, R.id.tv_account1, "field 'tvAccount1'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.ivAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar2, "field 'ivAvatar2'", ImageView.class);
        target.tvAccount2 = Utils.findRequiredViewAsType(source, R.id.tv_account2, "field 'tvAccount2'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        ivBackView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession
        // before it passes one to onViewClick. Both buttons share that handler, which tells them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onViewClick'");
        btOkView = view;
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
        // Reading target into a local first lets the method clear this.target before nulling
        // fields. A null target marks a second call.
        ModifyConfirmActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.boundTitle = null;
        target.ivAvatar1 = null;
        target.tvAccount1 = null;
        target.tvTime1 = null;
        target.ivAvatar2 = null;
        target.tvAccount2 = null;
        target.tvTime2 = null;

        // Clearing the listeners drops the anonymous classes' references to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btOkView.setOnClickListener(null);
        btOkView = null;
    }
}
