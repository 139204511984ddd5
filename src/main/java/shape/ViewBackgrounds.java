/*
 * Sets a built shadow drawable as a view's background, first switching the view to software layer
 * rendering.
 */
package shape;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewBackgrounds {

    public static void applyShadowBackground(View view, DrawableBuilders.ShapeBuilder shapeBuilder) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shapeBuilder.build());
    }

}
