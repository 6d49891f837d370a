package com.ixrivio.kitchen.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import app.dialog.MessageDialog;

/**
 * Builds the app's common dialogs; the caller shows them.
 */
public class DialogUtil {

    private static DialogUtil dialogUtil;

    public static DialogUtil getInstance() {
        if (dialogUtil == null) {
            dialogUtil = new DialogUtil();
        }
        return dialogUtil;
    }

    /**
     * Explains a denied permission; confirming opens this app's page in the system settings so the
     * user can grant it there.
     *
     * @param content why the permission is needed
     */
    public DialogFragment showPermissionDialog(Context context, String content) {
        MessageDialog dialog = new MessageDialog();
        dialog.setContent(content);
        dialog.setConfirmText("去设置");
        dialog.setConfirmListener(() -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        });
        return dialog;
    }
}
