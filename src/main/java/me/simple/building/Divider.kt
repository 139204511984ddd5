/*
 * Holds a divider's left and right padding, color and size as one immutable value; any field left
 * out falls back to its companion constant.
 */
package me.simple.building

import android.graphics.Color

data class Divider(
        val paddingLeft: Int = DEFAULT_PADDING_LEFT,
        val paddingRight: Int = DEFAULT_PADDING_RIGHT,
        val color: Int = DEFAULT_COLOR,
        val size: Int = DEFAULT_SIZE
) {
    companion object {
        const val DEFAULT_PADDING_LEFT = 0
        const val DEFAULT_PADDING_RIGHT = 0
        const val DEFAULT_COLOR = Color.LTGRAY
        const val DEFAULT_SIZE = 1
    }
}
