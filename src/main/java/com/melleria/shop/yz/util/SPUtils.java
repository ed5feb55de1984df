package com.melleria.shop.yz.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.melleria.shop.yz.MyApplication;

/**
 * SharedPreferences 存取：put 按值的类型保存，get 按默认值的类型返回。
 */
public class SPUtils {

    /**
     * String, Integer, Boolean, Float and Long are stored as such, null removes the key, any other
     * value is stored as its Gson JSON.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) editor.remove(key);
        else if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, new Gson().toJson(value));
        editor.apply();
    }

    /**
     * The stored value as the default's type (numbers are converted, other values as text for a
     * String default), or the default when the key is absent or does not fit.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        Object value = sp(context).getAll().get(key);
        if (value == null || defaultValue == null) return value == null ? defaultValue : value;
        if (defaultValue instanceof Integer && value instanceof Number) return ((Number) value).intValue();
        if (defaultValue instanceof Long && value instanceof Number) return ((Number) value).longValue();
        if (defaultValue instanceof String) return String.valueOf(value);
        return defaultValue.getClass().isInstance(value) ? value : defaultValue;
    }

    /**
     * Logged in while a non-empty access token is stored; logout stores "".
     */
    public static boolean getLoginStatus(Context context) {
        return !TextHelp.isNull(get(context, MyApplication.ACCESS_TOKEN, ""));
    }

    private static SharedPreferences sp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
