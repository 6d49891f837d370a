/*
 * Connects IngredientsClassActivity's title and recycler view fields to their layout views and
 * routes back-icon taps to onViewClick through a debouncing click listener. The one-argument
 * constructor uses the window's decor view as the root, and unbind clears every reference. A
 * second unbind throws.
 */
package com.ixrivio.kitchen.activity.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

public class IngredientsClassActivity_ViewBinding implements Unbinder {
  private IngredientsClassActivity target;

  private View backView;

  @UiThread
  public IngredientsClassActivity_ViewBinding(IngredientsClassActivity target) {
    // The window's decor view is the root used to find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IngredientsClassActivity_ViewBinding(final IngredientsClassActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back view is kept so unbind can remove its listener.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IngredientsClassActivity target = this.target;
    // A target of null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
