/*
 * Wires a DraftBoxActivity to its layout. The constructor looks up the title text, refresh layout
 * and list by id and stores them in the activity's fields, then hooks the back button to the
 * activity's onViewClick. unbind undoes this by nulling those fields and detaching the back
 * button's listener, and it may run only once per binding.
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

public class DraftBoxActivity_ViewBinding implements Unbinder {
  private DraftBoxActivity target;

  private View ivBack;

  @UiThread
  public DraftBoxActivity_ViewBinding(DraftBoxActivity target) {
    // With no view given, lookups search the activity window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftBoxActivity_ViewBinding(final DraftBoxActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // If the layout lacks this id, findRequiredView throws an IllegalStateException naming the
    // method, so a renamed id fails at bind time rather than on the first click.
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
    DraftBoxActivity target = this.target;
    // A second call finds target already null and throws instead of touching views the first call
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refresh = null;
    target.recyclerView = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
