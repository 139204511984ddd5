package me.jessyan.autosize.utils

import android.content.Context
import android.util.TypedValue

/**
 * Stand-in for me.jessyan.autosize.utils.AutoSizeUtils (AndroidAutoSize, JitPack only): the dp to
 * pixel conversion the app calls.
 */
object AutoSizeUtils {
    fun dp2px(context: Context, value: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics) + 0.5f).toInt()
}
