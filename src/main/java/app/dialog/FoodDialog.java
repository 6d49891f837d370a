/*
 * Shows a titled dialog that lists food names as tappable items in a flex layout and reports the
 * chosen name. The title is the tag passed when the dialog is shown. The list must be set through
 * setFoods before the view is created, because onViewCreated adds one item per entry in list
 * order. Tapping an item passes its name to the listener and dismisses; the cancel button only
 * dismisses.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.IngredientsBean;
import com.ixrivio.kitchen.api.bean.IngredientsBean.FoodBean;
import com.ixrivio.kitchen.util.ViewUtil;

import java.util.List;

public class FoodDialog extends DialogFragment {
    private TextView titleView;
    private FlexboxLayout flexLayout;
    private List<IngredientsBean.FoodBean> foods;
    private FoodListener listener;

    public interface FoodListener{
        void onFoodSelected(String name);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_food,container,false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDialog();
    }

    private void initViews(View view){
        titleView = view.findViewById(R.id.tv_title);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        flexLayout = view.findViewById(R.id.boxLayout);

        cancelView.setOnClickListener(this::onCancelClick);
    }

    private void setupDialog(){
        Dialog dialog = getDialog();
        if (dialog == null){
            return;
        }
        Window window = dialog.getWindow();
        if (window == null){
            return;
        }

        window.getAttributes().alpha = 1f;
        window.getAttributes().dimAmount = 0.5f;
        // Both dimensions wrap the content, so the dialog grows with the number of items the flex
        // layout wraps onto new rows.
        window.getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);

        // getTag() returns the tag given to show() and serves as the title; with no tag the title
        // is empty.
        titleView.setText(getTag());

        // Each food gets its own text view, and the lambda captures that entry, so a tap reports
        // the name of the item tapped.
        for (FoodBean foodBean:foods){
            TextView textView = ViewUtil.createNewFlexItemTextView(getActivity(), foodBean.getName());
            textView.setOnClickListener(view -> {
                onFoodClick(foodBean,view);
            });
            flexLayout.addView(textView);
        }
    }

    private void onCancelClick(View view){
        dismiss();
    }

    private void onFoodClick(FoodBean foodBean, View view) {
        // The name is reported before dismissing, so the listener runs while the dialog is still
        // shown.
        listener.onFoodSelected(foodBean.getName());
        dismiss();
    }

    public void setFoods(List<FoodBean> data){
        this.foods = data;
    }

    public void setListener(FoodListener listener) {
        this.listener = listener;
    }
}
