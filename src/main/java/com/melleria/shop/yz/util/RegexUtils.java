package com.melleria.shop.yz.util;

/**
 * 正则校验。
 */
public class RegexUtils {

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileSimple(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
