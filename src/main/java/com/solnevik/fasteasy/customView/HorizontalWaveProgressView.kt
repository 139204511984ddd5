package com.solnevik.fasteasy.customView

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import units.DimensionUtils
import kotlin.math.PI
import kotlin.math.sin

/**
 * Rounded bar filled with water from the left; the water's right edge is a sine wave 4dp deep
 * with one crest per bar height.
 */
class HorizontalWaveProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()
    private val amplitude = DimensionUtils.intDpToPx(4)
    private var fraction = 0f
    private var animator: ValueAnimator? = null

    /** Animates the fill from where it stands to progress percent in durationMs; listener hears the animation. */
    fun setProgress(progress: Int, durationMs: Int, listener: Animator.AnimatorListener) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(fraction, progress / 100f).apply {
            duration = durationMs.toLong()
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            addListener(listener)
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val r = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = Color.parseColor("#E4F5FF")
        canvas.drawRoundRect(rect, r, r, paint)
        if (fraction <= 0f) return
        canvas.save()
        path.reset()
        path.addRoundRect(rect, r, r, Path.Direction.CW)
        canvas.clipPath(path)
        val edge = width * fraction
        path.reset()
        path.moveTo(0f, 0f)
        for (y in 0..height step 2) {
            path.lineTo(edge + amplitude * sin(2 * PI * y / height).toFloat(), y.toFloat())
        }
        path.lineTo(0f, height.toFloat())
        path.close()
        paint.color = Color.parseColor("#3FB9FF")
        canvas.drawPath(path, paint)
        canvas.restore()
    }
}
