/*
 * Wires a KitchenScaleActivity to its layout. The constructor finds the title, refresh layout and
 * recycler view by id and assigns them to the activity, then routes back-button taps to
 * onViewClick. unbind nulls those fields and removes the back listener, and it throws if the
 * binding was already cleared.
 */
package com.ixrivio.kitchen.activity.me;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class KitchenScaleActivity_ViewBinding implements Unbinder {
  private KitchenScaleActivity target;

  private View ivBack;

  @UiThread
  public KitchenScaleActivity_ViewBinding(KitchenScaleActivity target) {
    // The default search root is the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KitchenScaleActivity_ViewBinding(final KitchenScaleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // If any required id is missing, findRequiredView throws an IllegalStateException naming the
    // member, so the binding never runs half-attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    KitchenScaleActivity target = this.target;
    // Calling unbind twice throws rather than dereferencing views the first call dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refresh = null;
    target.recyclerView = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
