/*
 * Assigns SearchFoodActivity's search field, condition group, two tag layouts, refresh layout and
 * RecyclerView from the views with matching IDs. It also attaches a debouncing listener to each of
 * the back, search and delete controls. All three listeners call the same onViewClick with the
 * tapped view, which tells them apart by ID. The one-argument constructor binds against the
 * window's decor view, and unbind clears the fields and the three listeners, throwing if it runs a
 * second time.
 */
package com.ixrivio.kitchen.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrivio.kitchen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchFoodActivity_ViewBinding implements Unbinder {
  private SearchFoodActivity target;

  /**
   * The three control views are held only so unbind can detach their listeners.
   */
  private View backView;

  private View searchView;

  private View deleteView;

  @UiThread public SearchFoodActivity_ViewBinding(SearchFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override @CallSuper public void unbind() {
    SearchFoodActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a second unbind fails at the null check.
    this.target = null;

    target.etSearch = null;
    target.groupCondition = null;
    target.flexboxLayoutHistory = null;
    target.flexboxLayoutPopular = null;
    target.refresh = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }

  @UiThread public SearchFoodActivity_ViewBinding(SearchFoodActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Bound as a ConstraintLayout Group, so one visibility call from the activity hides or shows
    // every view the group references.
    target.groupCondition = Utils.findRequiredViewAsType(source, R.id.group_condition, "field 'groupCondition'", Group.class);
    target.flexboxLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flexboxLayout_history, "field 'flexboxLayoutHistory'", FlexboxLayout.class);
    target.flexboxLayoutPopular = Utils.findRequiredViewAsType(source, R.id.flexboxLayout_popular, "field 'flexboxLayoutPopular'", FlexboxLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One local is reused for each control, and its value is copied into the matching field before
    // the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so that onViewClick's switch on its ID picks the back
        // branch.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClick'");
    deleteView = view;
    // A tap on the delete icon passes this debouncing listener first and then the activity's own
    // fast-click check before the history is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
