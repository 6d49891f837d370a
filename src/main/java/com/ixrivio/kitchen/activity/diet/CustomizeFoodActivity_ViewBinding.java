/*
 * Binds the custom-food screen's layout views into the activity's fields and sends clicks on the
 * photo, add and back views to the activity's onViewClick. Each lookup is by id under the source
 * view and throws if the view is absent or has the wrong type. The three clickable views are kept
 * so that unbind can detach their listeners. unbind nulls every bound field once and throws if it
 * is called again.
 */
package com.ixrivio.kitchen.activity.diet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

public class CustomizeFoodActivity_ViewBinding implements Unbinder {
  private CustomizeFoodActivity target;

  /**
   * These three views are held only so that unbind can remove their listeners. iv_back is stored
   * nowhere else.
   */
  private View ivPhotosView;

  private View btAddView;

  private View ivBackView;

  @UiThread
  public CustomizeFoodActivity_ViewBinding(CustomizeFoodActivity target) {
    // The decor view as root makes the id search cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizeFoodActivity_ViewBinding(final CustomizeFoodActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFoodName = Utils.findRequiredViewAsType(source, R.id.et_food_name, "field 'etFoodName'", EditText.class);
    target.etFoodCount = Utils.findRequiredViewAsType(source, R.id.et_food_count, "field 'etFoodCount'", EditText.class);
    target.etCalories = Utils.findRequiredViewAsType(source, R.id.et_calories, "field 'etCalories'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    View view;
    // iv_photos is both stored in a field and given a click handler, so the lookup and the cast
    // are done separately and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_photos, "field 'ivPhotos' and method 'onViewClick'");
    target.ivPhotos = Utils.castView(view, R.id.iv_photos, "field 'ivPhotos'", ImageView.class);
    ivPhotosView = view;
    // The debouncing listener swallows a click that comes before the previous one has been handed
    // back to the main thread. This is on top of the activity's own fast-click check for bt_add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etProtein = Utils.findRequiredViewAsType(source, R.id.et_protein, "field 'etProtein'", EditText.class);
    target.etFat = Utils.findRequiredViewAsType(source, R.id.et_fat, "field 'etFat'", EditText.class);
    target.etCarbohydrates = Utils.findRequiredViewAsType(source, R.id.et_carbohydrates, "field 'etCarbohydrates'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClick'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_back only gets a handler. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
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
    CustomizeFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.tvTitle = null;
    target.etFoodName = null;
    target.etFoodCount = null;
    target.etCalories = null;
    target.etUnit = null;
    target.radioGroup = null;
    target.ivPhotos = null;
    target.etProtein = null;
    target.etFat = null;
    target.etCarbohydrates = null;
    target.btAdd = null;

    // Detaching listeners releases the anonymous classes that still point at the activity.
    ivPhotosView.setOnClickListener(null);
    ivPhotosView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
