package com.melleria.shop.yz.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的小数运算。
 */
public class BigDemicalUtil {

    /**
     * v1 / v2 rounded half up to scale decimals.
     */
    public static double div2(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
