/*
 * Extends the shared chart view, adding only the setting of the inherited testPaint color to a
 * translucent purple after the parent has drawn. Because it is set after drawing, the color takes
 * effect from the next draw.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

class RecentFastingView : CommonChartView{
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs,0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        testPaint.color = Color.parseColor("#1a6200EE")
    }

    companion object{
        private const val TAG="RecentFastingView"
    }
}
