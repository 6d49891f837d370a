/*
 * Shows a centered loading dialog that can't be cancelled and runs the LoadingView animation while
 * it is up. create builds a new dialog each time and records it in a static field. The animation
 * starts when the window gains focus and stops in dismiss.
 */
package com.ixrivio.kitchen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.widget.LoadingView;

public class LoadProgressDialog extends Dialog {

    /**
     * Holds the dialog from the latest create call. A later create replaces it, so an older dialog
     * that is still showing no longer matches this field.
     */
    private static LoadProgressDialog instance = null;

    private Context context;
    private LoadingView loadingView;

    public LoadProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static LoadProgressDialog create(Context context) {
        instance = new LoadProgressDialog(context,
                R.style.ProgressDialogStyle);
        instance.setCanceledOnTouchOutside(false);
        instance.setCancelable(false);
        instance.setContentView(R.layout.load_progress_dialog);
        WindowManager.LayoutParams lp = instance.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        return instance;
    }

    public LoadProgressDialog withTitle(String title) {
        return instance;
    }

    @Override
    public void dismiss() {
        if (loadingView != null) {
            loadingView.stopAnim();
        }
        // The shared instance doesn't outlive its dialog.
        if (instance == this) {
            instance = null;
        }
        super.dismiss();
    }

    /**
     * Starts the animation on this dialog's own view when its window gains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The test reads the shared field, not this dialog, so it passes whenever any dialog is
        // recorded there. It returns early only after the field has been cleared or when focus is
        // lost.
        if (instance == null || !hasFocus) {
            return;
        }
        loadingView = findViewById(R.id.loading);
        loadingView.startAnim();
    }

}
