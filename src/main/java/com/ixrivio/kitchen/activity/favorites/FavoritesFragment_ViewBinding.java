/*
 * Connects FavoritesFragment to its layout: the constructor finds each annotated view under source
 * by id, casts it to the field's type and stores it on the fragment, then attaches a click
 * listener on tv_login that calls onViewClick. A missing view makes the lookup fail with a message
 * naming the field or method. unbind undoes this once, releasing the view fields and the listener.
 */
package com.ixrivio.kitchen.activity.favorites;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FavoritesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private FavoritesFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View loginView;

  @UiThread
  public FavoritesFragment_ViewBinding(final FavoritesFragment target, View source) {
    this.target = target;

    View view;
    target.logout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'logout'", LinearLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'login'", LinearLayout.class);
    target.refreshFavorites = Utils.findRequiredViewAsType(source, R.id.refresh_favorites, "field 'refreshFavorites'", SmartRefreshLayout.class);
    target.refreshRecommend = Utils.findRequiredViewAsType(source, R.id.refresh_recommend, "field 'refreshRecommend'", SmartRefreshLayout.class);
    target.recyclerViewFavorites = Utils.findRequiredViewAsType(source, R.id.recyclerView_favorites, "field 'recyclerViewFavorites'", RecyclerView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClick'");
    loginView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesFragment target = this.target;
    // A second call fails here instead of running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logout = null;
    target.login = null;
    target.refreshFavorites = null;
    target.refreshRecommend = null;
    target.recyclerViewFavorites = null;
    target.recyclerViewRecommend = null;

    // The listener captures target, so detaching it stops the view from keeping the fragment
    // reachable.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
