/*
 * Binds the add-food screen's layout views into the activity's fields and sends clicks on four
 * views to the activity's single onViewClick handler. The constructor looks up each view by id
 * under the source view and throws if a view is missing or has the wrong type. It also keeps the
 * four clickable views so that unbind can detach their listeners. unbind may run only once: it
 * nulls the activity's view fields, and a second call throws.
 */
package com.ixrivio.kitchen.activity.diet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddFoodActivity_ViewBinding implements Unbinder {
  private AddFoodActivity target;

  /**
   * These four views are held here only so that unbind can remove their click listeners. The
   * activity has no fields for iv_back or bt_finish, so this binding is the only place that holds
   * them.
   */
  private View tvAddCustomizeView;

  private View ivEditView;

  private View ivBackView;

  private View btFinishView;

  @UiThread
  public AddFoodActivity_ViewBinding(AddFoodActivity target) {
    // Using the window's decor view as the root means each id is searched across the whole window,
    // not just the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFoodActivity_ViewBinding(final AddFoodActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // The description string only appears in the exception message when the view is missing, so it
    // names both the field and the handler tied to this id.
    view = Utils.findRequiredView(source, R.id.tv_add_customize, "field 'tvAddCustomize' and method 'onViewClick'");
    target.tvAddCustomize = Utils.castView(view, R.id.tv_add_customize, "field 'tvAddCustomize'", TextView.class);
    tvAddCustomizeView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handed
    // back to the main thread, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // iv_back is looked up only to attach the click handler. No activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClick'");
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind hit the exception above
    // instead of nulling fields twice.
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.tvAddCustomize = null;
    target.refresh = null;
    target.recyclerView = null;
    target.ivEdit = null;
    target.tvNumber = null;
    target.radioGroup = null;

    // Removing the listeners drops the anonymous classes, which still reference the activity
    // through the captured target.
    tvAddCustomizeView.setOnClickListener(null);
    tvAddCustomizeView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
