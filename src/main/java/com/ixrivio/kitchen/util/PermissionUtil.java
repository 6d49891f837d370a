package com.ixrivio.kitchen.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionUtil {

    /**
     * Returns true when RECORD_AUDIO is granted. Otherwise asks for it with
     * AppConstants.REQUEST_AUDIO_PERMISSION, and the answer arrives in the activity's
     * onRequestPermissionsResult.
     */
    public static boolean getAudioPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO},
                AppConstants.REQUEST_AUDIO_PERMISSION);
        return false;
    }
}
