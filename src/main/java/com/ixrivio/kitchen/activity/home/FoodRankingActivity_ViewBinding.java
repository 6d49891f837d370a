/*
 * Fills FoodRankingActivity's title, vertical tab layout and RecyclerView fields with the views
 * having the matching IDs, and sends back-icon taps to onViewClick through a debouncing listener.
 * Binding happens in the constructor, against the window's decor view when no source view is
 * given. unbind reverses it by nulling those fields and removing the listener.
 */
package com.ixrivio.kitchen.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class FoodRankingActivity_ViewBinding implements Unbinder {
  private FoodRankingActivity target;

  private View backView;

  @UiThread public FoodRankingActivity_ViewBinding(FoodRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override @CallSuper public void unbind() {
    FoodRankingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }

  @UiThread public FoodRankingActivity_ViewBinding(FoodRankingActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cast to VerticalTabLayout is checked, so a layout with another view type under this ID
    // fails here rather than inside the activity.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", VerticalTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    // Held only so unbind can remove the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }
}
