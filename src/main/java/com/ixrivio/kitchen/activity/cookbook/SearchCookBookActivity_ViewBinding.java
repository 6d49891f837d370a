/*
 * Binds SearchCookBookActivity's search field, its two visibility groups, the history and popular
 * chip rows, the refresh layout and the result list to its fields. It sends taps on four views to
 * the single onViewClick: the back icon, the search text button, the delete icon and the
 * search_back view. The one-argument constructor looks inside the window's decor view, so the
 * content view must be set first. Every lookup is required and reports the quoted field or method
 * name when an id is missing or of another class. unbind may run once and clears the fields and
 * all four listeners.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrivio.kitchen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchCookBookActivity_ViewBinding implements Unbinder {
  private SearchCookBookActivity target;

  /**
   * Each of the four view fields exists only so unbind can detach its listener.
   */
  private View backView;

  private View searchView;

  private View deleteView;

  private View searchBackView;

  @UiThread
  public SearchCookBookActivity_ViewBinding(SearchCookBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCookBookActivity_ViewBinding(final SearchCookBookActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.groupCondition = Utils.findRequiredViewAsType(source, R.id.group_condition, "field 'groupCondition'", Group.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", Group.class);
    target.flexboxLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flexboxLayout_history, "field 'flexboxLayoutHistory'", FlexboxLayout.class);
    target.flexboxLayoutPopular = Utils.findRequiredViewAsType(source, R.id.flexboxLayout_popular, "field 'flexboxLayoutPopular'", FlexboxLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    // Debounced taps on any of the four views pass the tapped view on, and onViewClick picks its
    // branch by view id, so these ids must match the cases there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onViewClick'");
    searchBackView = view;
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
    SearchCookBookActivity target = this.target;
    // target is nulled right after this check, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.groupCondition = null;
    target.groupName = null;
    target.flexboxLayoutHistory = null;
    target.flexboxLayoutPopular = null;
    target.refresh = null;
    target.recyclerView = null;

    // Each anonymous listener captures the activity, so removing it ends that reference from the
    // views.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
