/*
 * Collects fill, gradient, shadow and corner settings through chainable setters and passes them to
 * a new ShadowGradientDrawable in build. Each setter stores its value and returns the same
 * builder, so calls can come in any order. build reads the current fields each time and can be
 * called repeatedly. The colors and positions arrays are handed over by reference, so every
 * drawable built from this builder shares them.
 */
package shape;

import android.graphics.LinearGradient;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class DrawableBuilders {

    public static class ShapeBuilder {

        @ColorInt
        private int solidColor;

        /**
         * Gradient colors are used only when at least two are given. Otherwise the drawable fills
         * with solidColor.
         */
        private int[] colors;

        /**
         * Applied only when their count equals the colors count; otherwise the built gradient
         * spaces colors evenly.
         */
        @Nullable
        private float[] positions;

        /**
         * When set, this replaces the horizontal gradient the drawable would build from colors,
         * but only if colors has at least two entries.
         */
        private LinearGradient gradient;

        @ColorInt
        private int shadowColor;

        private int shadowRadius;

        private int shadowDx = 0;

        private int shadowDy = 0;

        private int cornerRadius;

        public ShapeBuilder() {
            // -1 is the ARGB int for opaque white, the default for both fill and shadow color.
            this.solidColor = -1;
            this.shadowColor = -1;
            // The default blur of 16 also sets how far the drawable insets its rounded rectangle
            // from its bounds on every side.
            this.shadowRadius = 16;
            this.shadowDx = 0;
            this.shadowDy = 0;
            this.cornerRadius = 10;
        }

        public ShadowGradientDrawable build() {
            return new ShadowGradientDrawable(solidColor,
                    colors,
                    positions,
                    shadowColor,
                    gradient,
                    cornerRadius,
                    shadowRadius,
                    shadowDx,
                    shadowDy);
        }

        public ShapeBuilder setSolidColor(@ColorInt int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public ShapeBuilder setColors(@Nullable int[] colors) {
            this.colors = colors;
            return this;
        }

        public ShapeBuilder setPositions(@Nullable float[] positions) {
            this.positions = positions;
            return this;
        }

        public ShapeBuilder setGradient(@Nullable LinearGradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public ShapeBuilder setShadowDx(int shadowDx) {
            this.shadowDx = shadowDx;
            return this;
        }

        public ShapeBuilder setShadowDy(int shadowDy) {
            this.shadowDy = shadowDy;
            return this;
        }

        public ShapeBuilder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public ShapeBuilder setShadowColor(@ColorInt int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public ShapeBuilder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }
    }

}
