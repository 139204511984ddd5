package units;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: the activity's density is scaled so the screen is DESIGN_WIDTH_DP wide, the
 * width the layouts were drawn for; text keeps the user's font scale.
 */
public final class AdaptHelper {
    private static final float DESIGN_WIDTH_DP = 375f;

    public static void adapt(Context context, Activity activity) {
        DisplayMetrics system = context.getApplicationContext().getResources().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = system.widthPixels / DESIGN_WIDTH_DP;
        metrics.scaledDensity = density * system.scaledDensity / system.density;
        metrics.density = density;
        metrics.densityDpi = (int) (160 * density);
    }
}
