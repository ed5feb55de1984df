package com.melleria.shop.yz.util;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 金额格式：千分位，固定小数位。
 */
public class FormatUtil {

    public static String formatMoneyString(String money) {
        return formatMoneyString(money, 2);
    }

    /**
     * For example ("1234.5", 2) gives "1,234.50". Text that is not a number is returned as it is.
     */
    public static String formatMoneyString(String money, int scale) {
        try {
            return String.format(Locale.US, "%,." + scale + "f", new BigDecimal(money.trim()));
        } catch (RuntimeException e) {
            return money;
        }
    }
}
