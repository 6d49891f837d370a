/*
 * Binds the diet analysis screen's views, including the pie chart and the two lists, into the
 * activity's fields and sends clicks on the back and "more" views to its onViewClick. Each lookup
 * is by id under the source view and throws if the view is missing or has the wrong type. unbind
 * clears the fields and listeners once and throws on a second call.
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
import com.ixrivio.kitchen.widget.PieChartView;

public class DietAnalyzeActivity_ViewBinding implements Unbinder {
  private DietAnalyzeActivity target;

  /**
   * The back and "more" views get click handlers but no activity fields, so they are kept here
   * only so that unbind can detach them.
   */
  private View ivBackView;

  private View tvMoreView;

  @UiThread
  public DietAnalyzeActivity_ViewBinding(DietAnalyzeActivity target) {
    // Passing the decor view makes the id lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietAnalyzeActivity_ViewBinding(final DietAnalyzeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChartView.class);
    // The layout ids text_number1, text_number2 and text_number3 are bound to tvFat, tvProtein and
    // tvCarbohydrate in that order. Changing that order changes which nutrient each text view
    // shows.
    target.tvFat = Utils.findRequiredViewAsType(source, R.id.text_number1, "field 'tvFat'", TextView.class);
    target.tvProtein = Utils.findRequiredViewAsType(source, R.id.text_number2, "field 'tvProtein'", TextView.class);
    target.tvCarbohydrate = Utils.findRequiredViewAsType(source, R.id.text_number3, "field 'tvCarbohydrate'", TextView.class);
    target.tvCaloriesNumber = Utils.findRequiredViewAsType(source, R.id.tv_calories_number, "field 'tvCaloriesNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.recyclerViewCook = Utils.findRequiredViewAsType(source, R.id.recyclerViewCook, "field 'recyclerViewCook'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    // The debouncing listener drops a click that comes before the previous one has been handed
    // back to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClick'");
    tvMoreView = view;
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
    DietAnalyzeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into an exception.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.pieChartView = null;
    target.tvFat = null;
    target.tvProtein = null;
    target.tvCarbohydrate = null;
    target.tvCaloriesNumber = null;
    target.tvType = null;
    target.recyclerViewCook = null;

    // Removing the listeners frees the anonymous classes that still hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
