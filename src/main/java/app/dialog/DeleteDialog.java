/*
 * Shows a confirmation dialog with content, cancel and confirm buttons whose texts and confirm
 * color come from setters. onCreateView inflates the layout and wires the buttons, then
 * onViewCreated sizes the window and applies the stored values once, so setters must run before
 * the view is created. Confirm notifies the optional listener and then dismisses, while cancel
 * only dismisses.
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
import com.ixrivio.kitchen.util.ViewUtil;

public class DeleteDialog extends DialogFragment {
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private String content;
    private String cancelText;
    private String confirmText;
    /**
     * Color resource id; the default 0 keeps the layout's color.
     */
    private int confirmColor;
    private DeleteConfirmListener listener;

    public interface DeleteConfirmListener {
        void onConfirm();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDialog();
    }

    private void initViews(View view) {
        contentView = view.findViewById(R.id.tv_content);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Returns early when the fragment has no dialog, such as when it is added as an ordinary
     * fragment, skipping both the window and the text setup.
     */
    private void setupDialog() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getAttributes().alpha = 1f;
        window.getAttributes().dimAmount = 0.5f;
        // Width is fixed at 260dp converted to pixels while height follows the content; the
        // transparent background lets the layout's own background show, and the screen behind is
        // dimmed at half strength.
        window.getAttributes().width = ViewUtil.dp2px(260);
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Outside touches are ignored, but the back key can still cancel, which dismisses without
        // calling the listener.
        dialog.setCanceledOnTouchOutside(false);

        // Null or empty values keep the texts defined in the layout.
        if (!StringUtil.isEmpty(content)){
            contentView.setText(content);
        }
        if (!StringUtil.isEmpty(cancelText)){
            cancelView.setText(cancelText);
        }
        if (!StringUtil.isEmpty(confirmText)){
            confirmView.setText(confirmText);
        }
        // Resource ids are positive, so 0 means no color was set.
        if (confirmColor > 0){
            confirmView.setTextColor(getResources().getColor(confirmColor));
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The listener runs before dismiss, so it fires while the dialog is still shown.
        if (listener != null) {
            listener.onConfirm();
        }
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmListener(DeleteConfirmListener listener) {
        this.listener = listener;
    }
}
