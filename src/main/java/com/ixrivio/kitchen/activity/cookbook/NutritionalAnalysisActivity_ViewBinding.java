/*
 * Wires the views of NutritionalAnalysisActivity's layout into the activity's fields and sends
 * taps on the back icon to its no-argument onViewClick; unbind later undoes both. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root,
 * so the layout must already be set when either runs. Every lookup is required: a missing id or a
 * view of another class stops binding with an exception that names the quoted field. unbind clears
 * the activity's fields and the back icon's listener.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.widget.PieChartView;

public class NutritionalAnalysisActivity_ViewBinding implements Unbinder {
  private NutritionalAnalysisActivity target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View backView;

  @UiThread
  public NutritionalAnalysisActivity_ViewBinding(NutritionalAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutritionalAnalysisActivity_ViewBinding(final NutritionalAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCaloriesNumber = Utils.findRequiredViewAsType(source, R.id.tv_calories_number, "field 'tvCaloriesNumber'", TextView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChartView.class);
    target.tvFat = Utils.findRequiredViewAsType(source, R.id.text_number1, "field 'tvFat'", TextView.class);
    target.tvProtein = Utils.findRequiredViewAsType(source, R.id.text_number2, "field 'tvProtein'", TextView.class);
    target.tvCarbohydrate = Utils.findRequiredViewAsType(source, R.id.text_number3, "field 'tvCarbohydrate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap reaches onViewClick once.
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
    NutritionalAnalysisActivity target = this.target;
    // The target field is nulled right after this check, so a second unbind call always fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCaloriesNumber = null;
    target.recommend = null;
    target.flexboxLayout = null;
    target.pieChartView = null;
    target.tvFat = null;
    target.tvProtein = null;
    target.tvCarbohydrate = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
