/*
 * Wires HistoryRecordActivity's title text, refresh layout and RecyclerView fields to the views
 * with the matching IDs, and routes taps on the back icon to its onViewClick through a debouncing
 * listener. The one-argument constructor searches the window's decor view, and unbind then nulls
 * the same fields and detaches the listener. unbind may run only once: a second call finds target
 * cleared and throws.
 */
package com.ixrivio.kitchen.activity.diet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HistoryRecordActivity_ViewBinding implements Unbinder {
  private HistoryRecordActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon, which is not a field of
   * the activity.
   */
  private View backView;

  @UiThread public HistoryRecordActivity_ViewBinding(HistoryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override @CallSuper public void unbind() {
    HistoryRecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.refresh = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }

  @UiThread public HistoryRecordActivity_ViewBinding(HistoryRecordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the ID is absent or the view
    // found is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }
}
