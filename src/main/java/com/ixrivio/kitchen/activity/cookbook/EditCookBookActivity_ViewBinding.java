/*
 * Connects EditCookBookActivity to its layout: the constructor finds each required view in the
 * source root and assigns the typed fields. It also installs debouncing click listeners that
 * forward six views to onViewClick. Each clickable view is kept in its own field so that unbind
 * can detach its listener. unbind nulls the activity's fields and the kept views, and a second
 * call throws.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

/**
 * Binds EditCookBookActivity's fields and routes its six clicks to onViewClick.
 */
public class EditCookBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private EditCookBookActivity target;

  private View backView;

  private View coverView;

  private View addFoodView;

  private View addStepView;

  private View saveView;

  private View releaseView;

  @UiThread
  public EditCookBookActivity_ViewBinding(EditCookBookActivity target) {
    // The window's decor view serves as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCookBookActivity_ViewBinding(final EditCookBookActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_cover is both a field and a click target, so it is found once, cast to ImageView, and the
    // same view is kept in coverView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClick'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    coverView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable posted by
    // the previous click has run, so a quick double tap forwards only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etCookName = Utils.findRequiredViewAsType(source, R.id.et_cook_name, "field 'etCookName'", EditText.class);
    target.etBrief = Utils.findRequiredViewAsType(source, R.id.et_brief, "field 'etBrief'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.etDifficulty = Utils.findRequiredViewAsType(source, R.id.et_difficulty, "field 'etDifficulty'", EditText.class);
    target.recyclerViewFood = Utils.findRequiredViewAsType(source, R.id.recyclerView_food, "field 'recyclerViewFood'", RecyclerView.class);
    target.recyclerViewStep = Utils.findRequiredViewAsType(source, R.id.recyclerView_step, "field 'recyclerViewStep'", RecyclerView.class);
    // Back, add food, add step, save and release are click targets only, so they are stored just
    // for unbind and not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_food, "method 'onViewClick'");
    addFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_step, "method 'onViewClick'");
    addStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_release, "method 'onViewClick'");
    releaseView = view;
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
    EditCookBookActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCover = null;
    target.etCookName = null;
    target.etBrief = null;
    target.etTime = null;
    target.etDifficulty = null;
    target.recyclerViewFood = null;
    target.recyclerViewStep = null;

    // Detaching the listeners drops the anonymous classes that reference the activity through
    // target.
    backView.setOnClickListener(null);
    backView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    addFoodView.setOnClickListener(null);
    addFoodView = null;
    addStepView.setOnClickListener(null);
    addStepView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
