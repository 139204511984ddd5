/*
 * Draws a horizontal, round-capped progress bar whose filled part animates to a fraction between 0
 * and 1. startAnim runs a 200 ms animator that pushes each frame's value through setCurrentPos,
 * which invalidates the view. onDraw then draws the full track in normalColor and the filled part
 * in progressColor. With need_continue set in XML, each animation starts from the previous target
 * instead of from 0. The stroke width is the measured height, captured when the paint is first
 * used.
 */
package com.solnevik.fasteasy.customView

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.solnevik.fasteasy.R
import units.DimensionUtils

class ProgressBarView : View {

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    ){
        // The colors and the need_continue flag fall back to the field defaults when the
        // attributes are absent.
        val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.ProgressBarView)
        normalColor = typedArray.getColor(R.styleable.ProgressBarView_normal_color,normalColor)
        progressColor = typedArray.getColor(R.styleable.ProgressBarView_current_color,progressColor)
        needContinue = typedArray.getBoolean(R.styleable.ProgressBarView_need_continue,needContinue)
        typedArray.recycle()
        if (needDebug) {
            this.setBackgroundColor(Color.parseColor("#1a333333"))
        }
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = measuredHeight.toFloat()
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private val padding = DimensionUtils.intDpToPx(4).toFloat()
    private val path by lazy {
        Path()
    }
    private var currentPos = 0f
    private var limitCurrentPos = 0f
    private var lastPos = 0f
    private var normalColor = Color.parseColor("#2904C8DB")
    private var progressColor = Color.parseColor("#04C8DB")
    private var needContinue = false//是否需要从上一次位置继续往前走,默认不需要，如果需要则在XMl中设置 need_continue的值

    private var needDebug = false

    private fun setCurrentPos(currentPos: Float) {
        this.currentPos = currentPos
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.moveTo(padding, measuredHeight / 2f)
        path.lineTo(measuredWidth - padding, measuredHeight / 2f)
        paint.color = normalColor
        canvas.drawPath(path, paint)

        // Values outside 0..1 are clamped before drawing, so an overshooting animation value
        // cannot draw past the track.
        limitCurrentPos = currentPos.coerceAtLeast(0f)
        limitCurrentPos = limitCurrentPos.coerceAtMost(1f)
        if (limitCurrentPos != 0f) {
            path.rewind()
            path.moveTo(padding, measuredHeight / 2f)
            paint.color = progressColor
            // The end is clamped between the two paddings. For example, with width 200 and padding
            // 12: 0.5 gives 88, 1.0 gives 188, and 0.02 gives -8, which becomes 12, so the bar is
            // drawn as a single round-capped dot.
            val progressEnd = (limitCurrentPos * measuredWidth - padding).coerceAtLeast(padding).coerceAtMost(measuredWidth - padding)
            path.lineTo(progressEnd, measuredHeight / 2f)
            canvas.drawPath(path, paint)
        }
    }

    internal fun startAnim(targetPos: Float) {
        // A target of 0 is applied at once, so the bar clears on this call even before the
        // animator's first frame.
        if (targetPos == 0f) setCurrentPos(0f)
        val valueAnimator = ValueAnimator.ofFloat(if (needContinue) this.lastPos else 0f, targetPos)
        valueAnimator.addUpdateListener {
            val curPos = it.animatedValue as Float
            setCurrentPos(curPos)
        }
        valueAnimator.duration = 200
        valueAnimator.start()
        // Recorded as soon as the animation starts, not when it ends, so a following call with
        // need_continue begins from this target even if the bar has not reached it yet.
        this.lastPos = targetPos
    }
}
