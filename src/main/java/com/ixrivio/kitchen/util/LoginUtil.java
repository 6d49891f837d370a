/*
 * Gates actions on login. A non-empty saved token counts as logged in; otherwise the login screen
 * opens and false is returned so the caller can stop.
 */
package com.ixrivio.kitchen.util;

import androidx.activity.result.ActivityResultLauncher;

import android.app.Activity;
import android.content.Intent;

import com.ixrivio.kitchen.activity.login.LoginActivity;

public class LoginUtil {

    //判断是否登录
    public static boolean checkLogin(Activity activity) {
        String token = SharePreferenceUtil.getString("token");
        if (StringUtil.isEmpty(token)) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return false;
        }
        return true;
    }

    //判断是否登录
    public static boolean checkLogin(Activity activity, ActivityResultLauncher<Intent> launcher) {
        String token = SharePreferenceUtil.getString("token");
        if (StringUtil.isEmpty(token)) {
            // Launching through the caller's launcher lets the caller handle the login result.
            // This path also adds the extra type=1, which the plain startActivity variant does
            // not.
            launcher.launch(loginIntent(activity, LoginActivity.class));
            return false;
        }
        return true;
    }

    private static Intent loginIntent(Activity activity, Class clazz) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("type", 1);
        return intent;
    }
}
