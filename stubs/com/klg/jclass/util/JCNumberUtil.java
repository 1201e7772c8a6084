/*
 * Stand-in for the outside utility package com.klg.jclass.util, written from this project's
 * callers (JCTick.calcTicks and calcPrecision, JCCircularTick.redrawLabels); not the maker's code.
 */
package com.klg.jclass.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Number rounding and formatting at a given precision, the number of decimals. A negative
 * precision rounds to tens, hundreds and so on.
 */
public class JCNumberUtil {

    private static final MathContext SIGNIFICANT = new MathContext(12);

    /**
     * Returns the value as text with max(precision, 0) decimals, rounding halves up.
     */
    public static String format(double value, int precision) {
        return round(value, Math.max(precision, 0), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Rounds the value down at the given precision; precFloor(-1, 123) is 120.
     */
    public static double precFloor(int precision, double value) {
        return round(value, precision, RoundingMode.FLOOR).doubleValue();
    }

    /**
     * Rounds the value up at the given precision; precCeil(1, 0.12) is 0.2.
     */
    public static double precCeil(int precision, double value) {
        return round(value, precision, RoundingMode.CEILING).doubleValue();
    }

    /**
     * Returns the decimals that a span needs, 1 - floor(log10 |span|): 100 needs -1, 1 needs 1.
     * A span of 0 needs 0.
     */
    public static int nicePrecision(double span) {
        if (span == 0.0) {
            return 0;
        }
        return 1 - (int) Math.floor(Math.log10(Math.abs(span)));
    }

    /**
     * Rounds at twelve significant digits first, so the noise of sums such as 0.1 + 0.2
     * (0.30000000000000004) does not push a ceiling up to the next step.
     */
    private static BigDecimal round(double value, int precision, RoundingMode mode) {
        return BigDecimal.valueOf(value).round(SIGNIFICANT).setScale(precision, mode);
    }
}
