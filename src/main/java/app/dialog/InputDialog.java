/*
 * Shows a titled dialog with a text field, an optional hint and preset text, and hands the field's
 * text to a listener on confirm. Setters store values that setupDialog applies once from
 * onActivityCreated, after onCreateView has found the views, so they must be called before the
 * dialog is shown. The title is the tag passed to show(), and cancel only dismisses.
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

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.util.StringUtil;

public class InputDialog extends DialogFragment {
    private TextView titleView;
    private TextView contentInput;
    private TextView cancelView;
    private TextView confirmView;
    private String hint;
    private String text;
    private String cancelText;
    private String confirmText;
    private int confirmColor;
    private InputListener listener;

    public interface InputListener{
        void onInput(String content);
    }

    /**
     * Runs after onCreateView, so the views that setupDialog writes to already exist.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input,container,false);
        initViews(view);
        return view;
    }

    private void initViews(View view){
        titleView = view.findViewById(R.id.tv_title);
        contentInput = view.findViewById(R.id.et_content);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);

        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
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
        // Both dimensions wrap the content, so the layout's own sizes decide how wide the input
        // appears.
        window.getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);

        titleView.setText(getTag());

        // Null or empty hint and text leave the field as the layout defines it.
        if (!StringUtil.isEmpty(hint)){
            contentInput.setHint(hint);
        };

        if (!StringUtil.isEmpty(text)){
            contentInput.setText(text);
        };

        if (!StringUtil.isEmpty(cancelText)){
            cancelView.setText(cancelText);
        }
        if (!StringUtil.isEmpty(confirmText)){
            confirmView.setText(confirmText);
        }
        // Resource ids are positive, so 0 means no color was set and the layout's color stays.
        if (confirmColor > 0){
            confirmView.setTextColor(getResources().getColor(confirmColor));
        }
    }

    private void onCancelClick(View view){
        dismiss();
    }

    private void onConfirmClick(View view){
        // Text is read at tap time, so it includes whatever the user typed; an empty field passes
        // an empty string.
        listener.onInput(contentInput.getText().toString());
        dismiss();
    }

    public void setCancelText(String text){
        cancelText = text;
    }

    public void setConfirmText(String text){
        confirmText = text;
    }

    public void setConfirmColor(int resId){
        confirmColor = resId;
    }

    public void setHint(String text){
        hint = text;
    }

    public void setText(String text){
        this.text = text;
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }
}
