/*
 * Connects RankListActivity's six view fields to the views with the matching IDs: the title, the
 * explanation container, the type and explanation texts, the refresh layout and the RecyclerView.
 * Taps on the back icon go to onViewClick through a debouncing listener. The single-argument
 * constructor binds against the activity window's decor view. unbind nulls every field it set,
 * removes the back listener, and throws if called again after the target is cleared.
 */
package com.ixrivio.kitchen.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RankListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is how a repeated unbind is detected.
   */
  private RankListActivity target;

  private View backView;

  @UiThread public RankListActivity_ViewBinding(RankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override @CallSuper public void unbind() {
    RankListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.description = null;
    target.tvType = null;
    target.tvDescription = null;
    target.refresh = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }

  @UiThread public RankListActivity_ViewBinding(RankListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The explanation block is bound as a LinearLayout because the activity shows or hides it as a
    // whole.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    // The back icon is not a field of the activity, so this reference is the only way unbind can
    // reach it.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }
}
