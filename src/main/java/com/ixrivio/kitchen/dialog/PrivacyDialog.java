/*
 * Full-screen consent dialog whose body text has two tappable ranges that open the user agreement
 * and privacy policy screens. onCreate inflates the layout, finds the views, wires the buttons and
 * then builds the text, in that order, because the later steps use the views found first. Back
 * presses and outside taps can't close it. Only the confirm or cancel button can, and only when
 * the matching listener is set; the dialog is then dismissed before the callback runs.
 */
package com.ixrivio.kitchen.dialog;

import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.privacy.PrivacyPolicyActivity;
import com.ixrivio.kitchen.activity.privacy.UserAgreementActivity;
import com.ixrivio.kitchen.util.NoUnderlineSpan;

//请同意用户协议和隐私政策对话框
public class PrivacyDialog extends Dialog {

    private TextView confirmButton;
    private TextView cancelButton;
    private TextView contentText;

    private  OnConfirmClickListener confirmListener;
    private OnCancelClickListener cancelListener;


    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.MyDialog_style);
    }

    /**
     * Marks characters 4 to 9 (end index 10 is exclusive) as the agreement link and 11 to 16 as
     * the privacy link, each with a NoUnderlineSpan over the same range. The indexes are fixed, so
     * the string resource must keep the linked words at those positions and be at least 17
     * characters long, or setSpan throws.
     */
    private SpannableString buildClickableText(){

        String text = getContext().getResources().getString(R.string.words_privacy_dialog2);
        SpannableString spannableString = new SpannableString(text);

        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // getContext() here is the outer dialog's context, reached from inside the
                // anonymous span class.
                Intent intent = new Intent(getContext(), UserAgreementActivity.class);
                getContext().startActivity(intent);
            }
        };

        spannableString.setSpan(agreementClick,4,10,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new NoUnderlineSpan(), 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
                getContext().startActivity(intent);
            }
        };
        spannableString.setSpan(privacyPolicyClick,11,17,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new NoUnderlineSpan(), 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private void initContent() {
        contentText.setText(buildClickableText());
        // LinkMovementMethod is what makes the ClickableSpans react to taps. The transparent
        // highlight hides the tap background on the linked text.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    private void bindClickListeners() {
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
        cancelButton.setOnClickListener(view -> onCancelClick(view));
    }

    private void findViews() {
        confirmButton = findViewById(R.id.bt_ok);
        cancelButton = findViewById(R.id.bt_cancel);
        contentText = findViewById(R.id.tv_content1);
    }

    private void onConfirmClick(View view) {
        // With no listener set, the button does nothing and the dialog stays up, since
        // setCancelable(false) leaves no other way to close it.
        if (confirmListener != null) {
            dismiss();
            confirmListener.onConfirm();
        }
    }

    private void onCancelClick(View view) {
        if (cancelListener != null) {
            dismiss();
            cancelListener.onCancel();
        }
    }

    public void setCancelListener(OnCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public interface OnCancelClickListener {
        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViews();
        bindClickListeners();
        initContent();
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() to stretch the window to the full screen and remove the decor
        // view's padding.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
