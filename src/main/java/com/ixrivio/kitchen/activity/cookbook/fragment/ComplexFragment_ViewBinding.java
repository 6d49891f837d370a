/*
 * Finds the recyclerView and refresh views in the fragment's root view and assigns them to
 * ComplexFragment's fields. unbind nulls them, and it may run only once.
 */
package com.ixrivio.kitchen.activity.cookbook.fragment;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Wires the fragment's fields to its views; unbind clears them again.
 */
public class ComplexFragment_ViewBinding implements Unbinder {
  private ComplexFragment target;

  @UiThread
  public ComplexFragment_ViewBinding(ComplexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplexFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
