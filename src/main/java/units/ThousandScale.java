/*
 * Divides a float by 1000 in BigDecimal, rounding half up to one decimal: 1250 gives 1.25, which
 * is returned as 1.3.
 */
package units;

import java.math.BigDecimal;

public final class ThousandScale {
    public static final float divideByThousand(float origin) {
        BigDecimal originDecimal = new BigDecimal(String.valueOf(origin));
        BigDecimal targetDecimal = originDecimal.divide(new BigDecimal("1000"), 1, BigDecimal.ROUND_HALF_UP);
        return targetDecimal.floatValue();
    }
}
