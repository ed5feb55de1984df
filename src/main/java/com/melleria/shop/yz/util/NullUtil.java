/*
 * Forwards to TextHelp.getString: null, empty text, collection or map give the default.
 */
package com.melleria.shop.yz.util;

/**
 * 空值转文本：null 或空文本换成默认值。
 */
public class NullUtil {

    public static String getString(Object o) {
        return TextHelp.getString(o);
    }

    public static String getString(Object o, String def) {
        return TextHelp.getString(o, def);
    }
}
