/*
 * Draws a spinning loading indicator: a thick round-capped arc covering three quarters of a
 * circle, with the whole view rotated continuously. The animator is created and started during
 * construction, restarted on attach if it is not running, and cancelled on detach. The paint and
 * the arc bounds are built lazily on the first draw, so the bounds use the size measured at that
 * moment and are not recomputed later.
 */
package com.solnevik.fasteasy.customView

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.solnevik.fasteasy.R
import units.DimensionUtils

class LoadingView : View {

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    )

    private val paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.blackTextColor)
            strokeWidth = DimensionUtils.intDpToPx(3).toFloat()
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }

    /**
     * Inset by half the 3dp stroke on every side so the stroke stays inside the view and is not
     * clipped.
     */
    private val rectF by lazy {
        RectF(
            DimensionUtils.intDpToPx(3) / 2f,
            DimensionUtils.intDpToPx(3) / 2f,
            measuredWidth - DimensionUtils.intDpToPx(3) / 2f,
            measuredHeight - DimensionUtils.intDpToPx(3) / 2f
        )
    }
    /**
     * Rotates the view itself rather than redrawing the arc, running 0 to 360 degrees every 800
     * ms, linearly and forever.
     */
    private var anim: ValueAnimator? = ObjectAnimator.ofFloat(0f, 360f)

    init {
        anim?.addUpdateListener {
            rotation = it.animatedValue as Float
        }
        anim?.repeatCount = ObjectAnimator.INFINITE
        anim?.interpolator = LinearInterpolator()
        anim?.duration = 800
        anim?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Covers the case where the view is detached and then attached again, since cancel stops
        // the animator and leaves it not started.
        if (anim?.isStarted == false) anim?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        anim?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Starts at 135 degrees (lower left) and sweeps 270 degrees clockwise to 45 degrees,
        // leaving the gap at the bottom.
        canvas.drawArc(rectF, 135f, 270f, false, paint)
    }
}
