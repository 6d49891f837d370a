/*
 * Shows a message dialog with a title from the show() tag, body text, a confirm button and an
 * optional cancel button, each with its own listener. Setters store texts, color, gravity and the
 * hide-cancel flag. onViewCreated applies them once to the views that initViews found during
 * onCreateView. Each button calls its listener, if set, and then dismisses.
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

public class MessageDialog extends DialogFragment {
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private View divider;
    private String content;
    private String cancelText;
    private String confirmText;
    private int confirmColor;
    /**
     * Gravity flags for the body text; the default 0 keeps the layout's gravity.
     */
    private int gravity;
    /**
     * When true, the cancel button and its divider are removed, leaving only confirm.
     */
    private boolean hideCancel;
    private MessageCancelListener cancelListener;
    private MessageConfirmListener confirmListener;

    public interface MessageCancelListener {
        void onCancel();
    }

    public interface MessageConfirmListener {
        void onConfirm();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDialog();
    }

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
        // Width is fixed at 300dp converted to pixels and height follows the content, so long
        // messages make the dialog taller, not wider.
        window.getAttributes().width = ViewUtil.dp2px(300);
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);

        titleView.setText(getTag());
        // Content is set even when null, which shows an empty body instead of the layout's text.
        contentView.setText(content);

        if (!StringUtil.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!StringUtil.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (confirmColor > 0) {
            confirmView.setTextColor(getResources().getColor(confirmColor));
        }
        // Gravity constants such as Gravity.CENTER are positive, so any value above 0 replaces the
        // layout's gravity.
        if (gravity > 0) {
            contentView.setGravity(gravity);
        }
        if (hideCancel) {
            // GONE, not INVISIBLE, so neither view keeps any space in the layout.
            divider.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        }
    }

    private void initViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        divider = view.findViewById(R.id.line1);

        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        // cancelListener fires only for the button; a back-key cancel dismisses without it.
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    public void setCancelText(String text) {
        cancelText = text;
    }

    public void setConfirmText(String text) {
        confirmText = text;
    }

    public void setConfirmColor(int resId) {
        confirmColor = resId;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCancelListener(MessageCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setConfirmListener(MessageConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setHideCancel(boolean enable){
        this.hideCancel = enable;
    }
}
