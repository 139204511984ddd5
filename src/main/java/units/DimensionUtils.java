/*
 * Converts display units to pixels and converts between imperial and metric measures. The dp and
 * sp methods scale through the display metrics of the App instance and add 0.5 before truncating
 * to an int. The measure methods work in BigDecimal, built from each float's decimal string, and
 * round half up to one decimal place.
 */
package units;

import android.util.TypedValue;

import com.solnevik.fasteasy.App;
import com.solnevik.fasteasy.AppConstants;

import java.math.BigDecimal;

public final class DimensionUtils {

    public static final float divideByHundred(float origin) {
        // String.valueOf keeps the float's shortest decimal form, so 1.1f becomes exactly 1.1
        // rather than its binary expansion.
        BigDecimal originDecimal = new BigDecimal(String.valueOf(origin));
        // Rounds to one decimal: 155 gives 1.55, which rounds half up to 1.6, and 149 gives 1.49,
        // which becomes 1.5.
        BigDecimal targetDecimal = originDecimal.divide(new BigDecimal("100"), 1, BigDecimal.ROUND_HALF_UP);
        targetDecimal.stripTrailingZeros();
        return targetDecimal.floatValue();
    }

    /**
     * App.Companion.getInstance() must already be available.
     */
    public static final int dpToPx(float dpVal) {
        // Adding 0.5 before the cast rounds non-negative values to the nearest pixel: 3dp at
        // density 1.5 is 4.5, which becomes 5. For negative values the cast truncates toward zero
        // instead, so -3dp gives -4.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, App.Companion.getInstance().getResources().getDisplayMetrics()) + 0.5f);
    }

    public static final int intDpToPx(int dpVal) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, App.Companion.getInstance().getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * The sp unit also folds in the user's font scale from the display metrics, so text sizes
     * follow that setting.
     */
    public static final int intSpToPx(int spVal) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, App.Companion.getInstance().getResources().getDisplayMetrics()) + 0.5f);
    }


    /**
     * 英尺转化为m
     *
     * @param origin 英尺
     * @return m
     */
    public static final float feetToMeters(float origin) {
        BigDecimal originDecimal = new BigDecimal(String.valueOf(origin));
        // Multiplies by 0.3048 m per foot, then rounds half up to one decimal: 10 ft gives 3.048,
        // which is returned as 3.0.
        BigDecimal targetDecimal = originDecimal.multiply(new BigDecimal("0.3048"));
        targetDecimal = targetDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        targetDecimal.stripTrailingZeros();
        return targetDecimal.floatValue();
    }

    public static final float feetToCm(float origin) {
        BigDecimal originDecimal = new BigDecimal(String.valueOf(origin));
        // Uses the same AppConstants factor that cmToFeet divides by, so the two methods are
        // inverses up to the one-decimal rounding.
        BigDecimal targetDecimal = originDecimal.multiply(AppConstants.INSTANCE.getFEET_TO_CM());
        targetDecimal = targetDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        targetDecimal.stripTrailingZeros();
        return targetDecimal.floatValue();
    }

    public static final float intFeetToCm(int origin) {
        // Same steps as feetToCm, starting from an exact integer.
        BigDecimal originDecimal = new BigDecimal(String.valueOf(origin));
        BigDecimal targetDecimal = originDecimal.multiply(AppConstants.INSTANCE.getFEET_TO_CM());
        targetDecimal = targetDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        targetDecimal.stripTrailingZeros();
        return targetDecimal.floatValue();
    }

    public static final float cmToFeet(float origin) {
        BigDecimal originDecimal = new BigDecimal(String.valueOf(origin));
        // Dividing with an explicit scale and rounding mode avoids the ArithmeticException an
        // unscaled divide throws on a non-terminating quotient.
        BigDecimal targetDecimal = originDecimal.divide(AppConstants.INSTANCE.getFEET_TO_CM(), 1, BigDecimal.ROUND_HALF_UP);
        targetDecimal.stripTrailingZeros();
        return targetDecimal.floatValue();
    }

    public static final float intCmToFeet(int origin) {
        BigDecimal originDecimal = new BigDecimal(String.valueOf(origin));
        BigDecimal targetDecimal = originDecimal.divide(AppConstants.INSTANCE.getFEET_TO_CM(), 1, BigDecimal.ROUND_HALF_UP);
        targetDecimal.stripTrailingZeros();
        return targetDecimal.floatValue();
    }

    public static final float poundsToKg(float origin) {
        BigDecimal originDecimal = new BigDecimal(String.valueOf(origin));
        // Same multiply-then-round as the feet conversions, using the pound factor that kgToPounds
        // divides by.
        BigDecimal targetDecimal = originDecimal.multiply(AppConstants.INSTANCE.getPOUNDS_TO_KG());
        targetDecimal = targetDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        targetDecimal.stripTrailingZeros();
        return targetDecimal.floatValue();
    }

    public static final float kgToPounds(float origin) {
        BigDecimal originDecimal = new BigDecimal(String.valueOf(origin));
        // Rounds the quotient half up to one decimal place directly inside divide.
        BigDecimal targetDecimal = originDecimal.divide(AppConstants.INSTANCE.getPOUNDS_TO_KG(), 1, BigDecimal.ROUND_HALF_UP);
        targetDecimal.stripTrailingZeros();
        return targetDecimal.floatValue();
    }
}
