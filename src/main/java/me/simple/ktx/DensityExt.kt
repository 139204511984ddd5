package me.simple.ktx

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to px, rounded to the nearest pixel.
 */
val Int.dp: Int
    get() = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics) + 0.5f).toInt()

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
