/*
 * Writes debug and error logs through android.util.Log, with tag "yz" unless a tag is given.
 */
package com.melleria.shop.yz.util;

import android.util.Log;

/**
 * 日志，默认标签 "yz"。
 */
public class LogUtil {
    private static final String TAG = "yz";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf prints a null message as "null" instead of passing null to Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
