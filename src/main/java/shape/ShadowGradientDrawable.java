package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws a rounded rectangle with a shadow layer, filled with a horizontal gradient when at least
 * two colors are given, otherwise with solidColor.
 */
public class ShadowGradientDrawable extends GradientDrawable {

    @Nullable
    private Paint paint;

    @ColorInt
    private int solidColor;

    @Nullable
    private int[] colors;

    @Nullable
    private float[] positions;

    @ColorInt
    private int shadowColor;

    @Nullable
    private LinearGradient gradient;

    private int shadowRadius;

    private int shadowDx;

    private int shadowDy;

    @Nullable
    private RectF bounds;

    private int cornerRadius;

    /**
     * Kept for the paint, which is built at the first draw and again after the bounds change; -1
     * while no alpha is set.
     */
    private int alpha = -1;

    @Nullable
    private ColorFilter colorFilter;

    public ShadowGradientDrawable(@ColorInt int solidColor,
                                  @Nullable int[] colors,
                                  @Nullable float[] positions,
                                  @ColorInt int shadowColor,
                                  @Nullable LinearGradient gradient,
                                  int cornerRadius,
                                  int shadowRadius, int shadowDx, int shadowDy) {
        this.solidColor = solidColor;
        this.colors = colors;
        this.positions = positions;
        this.shadowColor = shadowColor;
        this.gradient = gradient;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
    }

    /**
     * Runs on the first draw, and on the next one after the bounds change, once bounds is set,
     * because the default gradient is built from bounds.left and bounds.right.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        // A single color does not make a gradient, so a one-element array falls back to
        // solidColor, not to colors[0].
        boolean gradientColors = colors != null && colors.length > 1;
        if (gradientColors) {
            boolean positionEnable = positions != null && positions.length > 0 && positions.length == colors.length;
            // A supplied gradient replaces the one built from colors. Positions count only when
            // their length matches colors; with null, the stops are evenly spaced.
            paint.setShader(gradient != null ? gradient : new LinearGradient(bounds.left, 0f, bounds.right, 0f, colors, positionEnable ? positions : null, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(solidColor);
        }
        paint.setColorFilter(colorFilter);
        if (alpha != -1) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    protected void onBoundsChange(@NonNull Rect r) {
        super.onBoundsChange(r);
        bounds = null;
        paint = null;
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        // Computed on the first draw and again after the bounds change. It is inset by
        // shadowRadius and shifted against the offset so the shadow fits. For example, 0,0,100,50
        // with radius 16 and dy 4 gives 16,12,84,30.
        if (bounds == null) {
            Rect originBounds = getBounds();
            bounds = new RectF(originBounds.left + shadowRadius - shadowDx,
                    originBounds.top + shadowRadius - shadowDy,
                    originBounds.right - shadowRadius - shadowDx,
                    originBounds.bottom - shadowRadius - shadowDy);
        }
        if (paint == null) {
            initPaint();
        }
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (paint != null) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        if (paint != null) {
            paint.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
