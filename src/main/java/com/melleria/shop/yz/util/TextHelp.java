package com.melleria.shop.yz.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Map;

/**
 * 文本工具：空值判断、空值转默认文本、拼接和数字格式化。
 */
public class TextHelp {
    /** 人民币符号，拼在价格前 */
    public static final String RMB = "¥";

    /**
     * null, an empty text, an empty collection or an empty map.
     */
    public static boolean isNull(Object o) {
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        return o == null;
    }

    /**
     * True when any of the texts is null or empty.
     */
    public static boolean isNull(String... texts) {
        for (String s : texts) {
            if (isNull(s)) return true;
        }
        return false;
    }

    /**
     * Also true for the text "null", which ""+null gives.
     */
    public static boolean isNullAndText(String s) {
        return isNull(s) || "null".equals(s);
    }

    public static boolean arrayIsNull(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static String getString(Object o) {
        return getString(o, "");
    }

    public static String getString(Object o, String def) {
        return isNull(o) ? def : o.toString();
    }

    /**
     * Joins the texts, skipping null ones.
     */
    public static String getStrings(String... texts) {
        StringBuilder sb = new StringBuilder();
        for (String s : texts) {
            if (s != null) sb.append(s);
        }
        return sb.toString();
    }

    /**
     * The number with exactly scale decimals, e.g. ("1.5", 5) gives "1.50000". Null or not a
     * number gives zero.
     */
    public static String getBDNum(Object num, int scale, RoundingMode mode) {
        return toDecimal(num).setScale(scale, mode).toPlainString();
    }

    public static String getBDNum(Object num, int scale) {
        return getBDNum(num, scale, RoundingMode.HALF_UP);
    }

    /**
     * At most 2 decimals without trailing zeros, e.g. 100.0 gives "100", 9.456 gives "9.46".
     */
    public static String getNum(Object num) {
        BigDecimal d = toDecimal(num).setScale(2, RoundingMode.HALF_UP);
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    /**
     * Exactly scale decimals, as getBDNum.
     */
    public static String getNum(Object num, int scale) {
        return getBDNum(num, scale);
    }

    private static BigDecimal toDecimal(Object num) {
        try {
            return new BigDecimal(String.valueOf(num).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
