/*
 * Binds DishesListActivity's radioGroup field and routes the back and search buttons to
 * onViewClick through debounced click listeners; unbind, allowed once, nulls the field and removes
 * both listeners.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

public class DishesListActivity_ViewBinding implements Unbinder {
  private DishesListActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity has no fields for these two
   * views.
   */
  private View viewIvBack;

  private View viewTvSearch;

  @UiThread
  public DishesListActivity_ViewBinding(DishesListActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DishesListActivity_ViewBinding(final DishesListActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    viewTvSearch = view;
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
    DishesListActivity target = this.target;
    // A repeated unbind throws here rather than reaching the listener views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
