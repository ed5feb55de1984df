package com.melleria.shop.yz.util;

import java.util.Collection;

/**
 * 空白判断与空值转文本。
 */
public class BlankUtil {

    /**
     * null, empty or only whitespace.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * True when s is not blank and has exactly length characters, e.g. an 11-digit phone.
     */
    public static boolean isBlankLength(String s, int length) {
        return !isBlank(s) && s.trim().length() == length;
    }

    public static boolean arrayIsNull(Collection<?> list) {
        return TextHelp.arrayIsNull(list);
    }

    public static String getString(Object o) {
        return TextHelp.getString(o);
    }

    public static String getString(Object o, String def) {
        return TextHelp.getString(o, def);
    }

    public static String getStrings(String... texts) {
        return TextHelp.getStrings(texts);
    }
}
