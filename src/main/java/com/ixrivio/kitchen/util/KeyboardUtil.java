/*
 * Hides or toggles the soft keyboard through the application's input method service.
 */
package com.ixrivio.kitchen.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixrivio.kitchen.base.MyApplication;

public class KeyboardUtil {

    //关闭软键盘
    public static void closeKeyboard(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so it hides only a keyboard shown for that window; 0
        // passes no hide flags.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    //调出软键盘
    public static void setKeyboard() {
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // This toggles: it shows the keyboard if it is hidden and hides it if it is shown.
            // isActive() skips the call when no view is being served by the input method.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
