/*
 * Binds a MyCookbookActivity to its layout. The title, refresh layout and list fields are looked
 * up by id, and the back button forwards the clicked view to onClickView. unbind nulls those
 * fields, detaches the back listener and throws if the binding was already cleared.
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

public class MyCookbookActivity_ViewBinding implements Unbinder {
  private MyCookbookActivity target;

  private View ivBack;

  @UiThread
  public MyCookbookActivity_ViewBinding(MyCookbookActivity target) {
    // Uses the activity window's decor view as the search root, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCookbookActivity_ViewBinding(final MyCookbookActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A layout without iv_back makes this throw an IllegalStateException that names onClickView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This back handler receives the clicked view as an argument, unlike the back handlers of
        // the other screens.
        target.onClickView(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyCookbookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refresh = null;
    target.recyclerView = null;

    // Detaching the listener drops the reference from the back button to the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
