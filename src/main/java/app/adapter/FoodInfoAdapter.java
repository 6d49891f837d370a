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
        int position = helper.getLayoutPosition();
        helper.setText(R.id.et_name, data.getFoodName())
                .setText(R.id.et_sum, data.getFoodWeight());

        EditText etName = helper.getView(R.id.et_name);
        EditText etSum = helper.getView(R.id.et_sum);

        // Both fields carry the bound position so watchers of recycled views only write to their own item
        etName.setTag(position);
        etSum.setTag(position);

        // A watcher is attached only after the field gains focus, so binding alone attaches none.
        // It is removed again when the field loses focus.
        etName.setOnFocusChangeListener((v, hasFocus) -> {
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
                        // A watcher left on a recycled view still holds its old position, and the setText
                        // calls above fire it. After rebinding, the tag holds the new position, so
                        // the stale watcher skips the write instead of overwriting another item.
                        int tag = (int) etName.getTag();
                        if (tag == position) {
                            data.setFoodName(s.toString());
                        }
                    }
                };
                etName.setTag(R.id.et_name, watcher);
                etName.addTextChangedListener(watcher);
            } else {
                etName.removeTextChangedListener((TextWatcher) etName.getTag(R.id.et_name));
            }
        });
        etSum.setOnFocusChangeListener((v, hasFocus) -> {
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
                        int tag = (int) etName.getTag();
                        if (tag == position) {
                            data.setFoodWeight(s.toString());
                        }
                    }
                };
                etSum.setTag(R.id.et_sum, watcher);
                etSum.addTextChangedListener(watcher);
            } else {
                etSum.removeTextChangedListener((TextWatcher) etSum.getTag(R.id.et_sum));
            }
        });
    }
}
