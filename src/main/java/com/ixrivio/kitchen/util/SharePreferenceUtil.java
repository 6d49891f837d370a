package com.ixrivio.kitchen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.UserBean;

/**
 * One SharedPreferences file for the whole app. It holds the login token under "token", the
 * logged-in user as JSON, and small flags such as "firstEnter", "account", "adPath", "orderId".
 * init must run (MyApplication.onCreate) before any other call.
 */
public class SharePreferenceUtil {

    private static final String FILE_NAME = "kitchen_preferences";
    private static final String KEY_USER_BEAN = "userBean";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value of any type as text, or "" when the key is absent.
     */
    public static String get(String key) {
        Object value = preferences.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float under its own type; any other value is
     * stored as its toString(), and null removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Returns the saved user, or null when none is saved.
     */
    public static UserBean getUserBean() {
        String json = preferences.getString(KEY_USER_BEAN, "");
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UserBean.class);
    }

    /**
     * Saves the user as JSON; null removes the saved user.
     */
    public static void putUserBean(UserBean userBean) {
        put(KEY_USER_BEAN, userBean == null ? null : new Gson().toJson(userBean));
    }
}
