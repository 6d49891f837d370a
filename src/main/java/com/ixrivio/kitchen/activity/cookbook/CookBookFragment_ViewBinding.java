/*
 * Connects a CookBookFragment to its inflated view. The constructor fills the fragment's refresh
 * and recyclerViewNew fields and routes clicks on the add and search views to onViewClick. unbind
 * undoes all of it.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CookBookFragment_ViewBinding implements Unbinder {
  private CookBookFragment target;

  private View ivAddView;

  private View tvSearchView;

  @UiThread
  public CookBookFragment_ViewBinding(final CookBookFragment target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recyclerView_new, "field 'recyclerViewNew'", RecyclerView.class);
    // The view references are kept only so that unbind can remove their click listeners later.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClick'");
    ivAddView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    tvSearchView = view;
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
    CookBookFragment target = this.target;
    // A second unbind fails here, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerViewNew = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
