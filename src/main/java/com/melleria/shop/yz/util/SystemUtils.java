package com.melleria.shop.yz.util;

import android.os.Build;

/**
 * 系统判断。
 */
public class SystemUtils {

    /**
     * Xiaomi devices, which run MIUI.
     */
    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
