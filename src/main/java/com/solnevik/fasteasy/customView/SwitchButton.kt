package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import units.DimensionUtils

/**
 * On/off switch drawn as a rounded track with a white knob at its left (off) or right (on) end.
 * It does not toggle itself: the screens lay a click area over it and set isChecked.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var isChecked = false
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(DimensionUtils.intDpToPx(44), widthMeasureSpec),
            resolveSize(DimensionUtils.intDpToPx(24), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val r = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = Color.parseColor(if (isChecked) "#04C8DB" else "#E5E5E5")
        canvas.drawRoundRect(rect, r, r, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(if (isChecked) width - r else r, r, r - DimensionUtils.intDpToPx(2), paint)
    }
}
