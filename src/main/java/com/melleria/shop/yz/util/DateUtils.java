package com.melleria.shop.yz.util;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化；formatStr 系列接收毫秒时间戳（数字或其文本）。
 */
public class DateUtils {
    private static final String LONG = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String dateToStrLong(Date date) {
        return format(date, LONG);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to a Date, or null when the text does not match.
     */
    public static Date strToDateLong(String text) {
        return text == null ? null : new SimpleDateFormat(LONG, Locale.CHINA).parse(text, new ParsePosition(0));
    }

    /**
     * Epoch milliseconds as pattern. Text that is not a number is returned as it is, and null or
     * "null" gives "".
     */
    public static String formatStr(Object millis, String pattern) {
        String text = String.valueOf(millis);
        try {
            return format(new Date(new BigDecimal(text.trim()).longValue()), pattern);
        } catch (NumberFormatException e) {
            return TextHelp.isNullAndText(text) ? "" : text;
        }
    }

    public static String formatStr(Object millis) {
        return formatStr(millis, LONG);
    }

    public static String formatStr_MM_dd_HH_mm_ss(Object millis) {
        return formatStr(millis, "MM-dd HH:mm:ss");
    }
}
