/*
 * Wires DishesInfoActivity's layout to its fields and handlers: the two-argument constructor looks
 * up every required view under the given root, assigns the typed views to the activity's fields,
 * and attaches listeners that forward clicks to onViewClick and toggle changes to onCheckedChange.
 * Views that carry a listener are also kept in private fields so unbind can later detach exactly
 * those listeners. unbind may run only once; after it, the activity's view fields are null and the
 * listeners are removed.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.widget.PieChartView;

public class DishesInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which also serves as the
   * already-unbound flag.
   */
  private DishesInfoActivity target;

  /**
   * The next five fields hold only the views that got a listener, so unbind can clear them;
   * iv_back and view_nutritional_analysis are stored here although the activity has no field for
   * them.
   */
  private View viewIvFavorites;

  private View viewTvStart;

  private View viewTbPlayOrder;

  private View viewIvBack;

  private View viewNutritionalAnalysis;

  @UiThread
  public DishesInfoActivity_ViewBinding(DishesInfoActivity target) {
    // Searches the window's decor view, so the binding has to be made after setContentView, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DishesInfoActivity_ViewBinding(final DishesInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field or method when
    // the id is missing under source. The AsType and castView variants also throw when the view
    // has another class, so a layout change fails here rather than as a later null.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_favorites, "field 'ivFavorites' and method 'onViewClick'");
    target.ivFavorites = Utils.castView(view, R.id.iv_favorites, "field 'ivFavorites'", ImageView.class);
    viewIvFavorites = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its re-enable post, so a quick double tap on the favourites icon reaches onViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tb_play_order, "field 'tbPlayOrder' and method 'onCheckedChange'");
    target.tbPlayOrder = Utils.castView(view, R.id.tb_play_order, "field 'tbPlayOrder'", ToggleButton.class);
    viewTbPlayOrder = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(p0, p1);
      }
    });
    target.recyclerViewIngredients = Utils.findRequiredViewAsType(source, R.id.recyclerView_ingredients, "field 'recyclerViewIngredients'", RecyclerView.class);
    target.recyclerViewStep = Utils.findRequiredViewAsType(source, R.id.recyclerView_step, "field 'recyclerViewStep'", RecyclerView.class);
    target.tvCaloriesNumber = Utils.findRequiredViewAsType(source, R.id.tv_calories_number, "field 'tvCaloriesNumber'", TextView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChartView.class);
    // The three macronutrient fields come from generic ids: text_number1 feeds tvFat, text_number2
    // tvProtein and text_number3 tvCarbohydrate, so swapping those ids in the layout swaps the
    // shown values.
    target.tvFat = Utils.findRequiredViewAsType(source, R.id.text_number1, "field 'tvFat'", TextView.class);
    target.tvProtein = Utils.findRequiredViewAsType(source, R.id.text_number2, "field 'tvProtein'", TextView.class);
    target.tvCarbohydrate = Utils.findRequiredViewAsType(source, R.id.text_number3, "field 'tvCarbohydrate'", TextView.class);
    target.imageMain = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageMain'", ImageView.class);
    target.tvDishName = Utils.findRequiredViewAsType(source, R.id.tv_dish_name, "field 'tvDishName'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvFavorites = Utils.findRequiredViewAsType(source, R.id.tv_favorites, "field 'tvFavorites'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.difficulty = Utils.findRequiredViewAsType(source, R.id.difficulty, "field 'difficulty'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.releaseTime = Utils.findRequiredViewAsType(source, R.id.release_time, "field 'releaseTime'", TextView.class);
    target.layoutNutritionalAnalysis = Utils.findRequiredViewAsType(source, R.id.layout_nutritional_analysis, "field 'layoutNutritionalAnalysis'", ConstraintLayout.class);
    target.groupTips = Utils.findRequiredViewAsType(source, R.id.group_tips, "field 'groupTips'", Group.class);
    // Back and the nutritional-analysis area need only a click handler, so this lookup assigns no
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_nutritional_analysis, "method 'onViewClick'");
    viewNutritionalAnalysis = view;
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
    DishesInfoActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing the listener views already cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null.
    target.llTitle = null;
    target.ivFavorites = null;
    target.nestedScrollView = null;
    target.tvStart = null;
    target.radioGroup = null;
    target.tbPlayOrder = null;
    target.recyclerViewIngredients = null;
    target.recyclerViewStep = null;
    target.tvCaloriesNumber = null;
    target.pieChartView = null;
    target.tvFat = null;
    target.tvProtein = null;
    target.tvCarbohydrate = null;
    target.imageMain = null;
    target.tvDishName = null;
    target.tvBrowse = null;
    target.tvFavorites = null;
    target.tvDescription = null;
    target.tvTime = null;
    target.difficulty = null;
    target.tvRemark = null;
    target.releaseTime = null;
    target.layoutNutritionalAnalysis = null;
    target.groupTips = null;

    // Listeners go before the references, since each anonymous listener holds the activity and
    // would keep it reachable from the views.
    viewIvFavorites.setOnClickListener(null);
    viewIvFavorites = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    ((CompoundButton) viewTbPlayOrder).setOnCheckedChangeListener(null);
    viewTbPlayOrder = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewNutritionalAnalysis.setOnClickListener(null);
    viewNutritionalAnalysis = null;
  }
}
