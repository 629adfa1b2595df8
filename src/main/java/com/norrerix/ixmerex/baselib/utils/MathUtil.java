package com.norrerix.ixmerex.baselib.utils;

import java.math.BigDecimal;

/**
 * Number formatting.
 */
public class MathUtil {

    /**
     * The amount with two decimals, rounded half up: 12.5 gives "12.50".
     */
    public static String twoDecimalPlacesToString(double value) {
        // Double.toString gives the short decimal form, so 2.675 becomes "2.68". new
        // BigDecimal(2.675) would see 2.67499… and give "2.67".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
