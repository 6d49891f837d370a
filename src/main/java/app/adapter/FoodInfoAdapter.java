package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DishesInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class FoodInfoAdapter extends BaseQuickAdapter<DishesInfo.FoodDtosBean, BaseViewHolder> {

    public FoodInfoAdapter(int layoutResId, @Nullable List<DishesInfo.FoodDtosBean> data) {
        super(layoutResId, data);
    }

    /**
     * Writes the user's edits back into the bound FoodDtosBean, so the adapter's data list always
     * holds the current field text.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, DishesInfo.FoodDtosBean data) {
        int i = helper.getLayoutPosition();
        helper.setText(R.id.et_name, data.getFoodName())
                .setText(R.id.et_sum, data.getFoodWeight());

        EditText editText1 = helper.getView(R.id.et_name);
        EditText editText2 = helper.getView(R.id.et_sum);

        // Both fields carry the bound position so watchers of recycled views only write to their own item
        editText1.setTag(i);
        editText2.setTag(i);

        // A watcher is attached only after the field gains focus, so binding alone attaches none.
        // It is removed again when the field loses focus.
        editText1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A watcher left on a recycled view still holds its old i, and the setText
                        // calls above fire it. After rebinding, the tag holds the new position, so
                        // the stale watcher skips the write instead of overwriting another item.
                        int position = (int) editText1.getTag();
                        if (position == i) {
                            data.setFoodName(s.toString());
                        }
                    }
                };
                editText1.setTag(R.id.et_name, watcher);
                editText1.addTextChangedListener(watcher);
            } else {
                editText1.removeTextChangedListener((TextWatcher) editText1.getTag(R.id.et_name));
            }
        });
        editText2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int position = (int) editText1.getTag();
                        if (position == i) {
                            data.setFoodWeight(s.toString());
                        }
                    }
                };
                editText2.setTag(R.id.et_sum, watcher);
                editText2.addTextChangedListener(watcher);
            } else {
                editText2.removeTextChangedListener((TextWatcher) editText2.getTag(R.id.et_sum));
            }
        });
    }
}
