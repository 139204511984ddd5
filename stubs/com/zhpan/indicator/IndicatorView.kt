// Stands in for zhpan's page indicator (com.zhpan.indicator), which no registry serves: a row of
// slider dots, the current one in the checked colour.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var pageSize = 0
    var current = 0
    var normalColor = 0xFFD5D5D5.toInt()
    var checkedColor = 0xFF6D6D6D.toInt()
    var sliderWidth = 16
    var sliderHeight = 8
    var sliderGap = 8
    var sliderRadius = 4f

    /**
     * This stub jumps straight to the page, whereas zhpan's indicator also follows scrolling and
     * slides between dots.
     */
    fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(pageSize * sliderWidth + (pageSize - 1).coerceAtLeast(0) * sliderGap, sliderHeight)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until pageSize) {
            paint.color = if (i == current) checkedColor else normalColor
            val left = (i * (sliderWidth + sliderGap)).toFloat()
            canvas.drawRoundRect(left, 0f, left + sliderWidth, sliderHeight.toFloat(), sliderRadius, sliderRadius, paint)
        }
    }
}
