/*
 * Draws a weekly bar chart with a two-colour legend at the top, hour labels down the left side,
 * and one rounded bar per entry with a day label under it. setData copies the fasting flags into
 * fastDays, builds one matching label per entry in weekDates, and schedules a redraw. onDraw then
 * paints the legend, the hour labels and the bars from that shared state. onMeasure keeps the
 * width it is given but fixes the height at 280dp.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.Logger
import me.simple.ktx.dp
import java.util.Calendar
import java.util.Date

class WeeklyPeriodView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    // 断食的颜色
    private val blueColor = Color.parseColor("#04C8DB")

    // 非断食的颜色
    private val orangeColor = Color.parseColor("#FAAE09")

    /**
     * Flag 0 draws an orange (non-fasting) bar and any other value a blue one. setData is the only
     * thing that fills this list.
     */
    private val fastDays = ArrayList<Int>()
    private val weekDates = arrayListOf<String>()

    // 顶部tag高度
    private val tagAreaHeight = 36f.dp

    // 左侧文字默认宽度
    private val leftAreaWidth = 30f.dp

    /**
     * The legend and the bars share this paint and change its colour, so each drawing step sets
     * the colour before it draws.
     */
    private val viewPaint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#989898")
            textSize = 12f.dp
            strokeWidth = 0.9f
        }
    }

    /**
     * Each label is right-aligned to the width of "24h". The step is textGap + 12dp, where textGap
     * = (192 - 5*12) / 4 = 33dp, so baselines fall at 45, 90, 135, 180 and 225dp.
     */
    private fun drawLeftText(canvas: Canvas?) {
        val viewContentHeight = 192f.dp

        val textGapHeight = 12.dp

        val maxTextWidth = textPaint.measureText("24h")
        val labels = listOf(
            "0h", "6h", "12h", "18h", "24h"
        )
        labels.forEachIndexed { index, label ->
            val textGap = ((viewContentHeight - (labels.size) * textGapHeight)) / (labels.size - 1)
            val labelWidth = textPaint.measureText(label)
            canvas?.drawText(
                label, maxTextWidth - labelWidth,
                (textGap + textGapHeight) * index + 45f.dp,
                textPaint
            )
        }
    }

    /**
     * 绘制x轴 柱状
     */
    private fun drawRectWithBottomText(canvas: Canvas?) {
        // Nothing is drawn until setData has supplied data.
        if (fastDays.isEmpty() or weekDates.isEmpty()) return
        val rectHeight = 188f.dp
        val rectWidth = 9f.dp
        val rectCornor = 5f.dp
        val rectGap = 19f.dp
        // Width left after rectGap and all bar widths, split into the fastDays.size - 1 spaces
        // between bars.
        val xGap = ((measuredWidth - rectGap - (fastDays.size * rectWidth)) / (fastDays.size - 1).coerceAtLeast(1))
        // With a single entry the divisor is coerced to 1, which avoids dividing by zero.
        fastDays.forEachIndexed { index, isFastDay ->
            if (isFastDay == 0) viewPaint.setColor(orangeColor) else viewPaint.setColor(blueColor)
            val rectF = RectF()
            // Every bar is shifted right past the label column (the width of "24h"), rectGap and
            // one bar width, then placed index xGaps further on.
            rectF.left = (xGap * index) + rectWidth + rectGap + textPaint.measureText("24h")
            rectF.top = 36f.dp
            rectF.bottom = rectF.top + rectHeight
            rectF.right = rectF.left + rectWidth
            canvas?.drawRoundRect(rectF, rectCornor, rectCornor, viewPaint)
            // The day label is centred on the bar by moving it left by half of (text width - bar
            // width). Its baseline is 28dp below the bar's bottom.
            canvas?.drawText(
                weekDates[index],
                rectF.left - (textPaint.measureText(weekDates[index]) - rectWidth) / 2,
                rectF.bottom + 16f.dp + 12f.dp,
                textPaint
            )
        }
    }

    /**
     * The two legend dots sit at y 8dp, and their text baselines are at 12dp.
     */
    private fun drawTag(canvas: Canvas?) {
        viewPaint.color = blueColor
        val blueTagText = resources.getString(R.string.fasting)
        val orangeTagText = resources.getString(R.string.no_fasting)
        canvas?.drawCircle(9f.dp, 8f.dp, 4f.dp, viewPaint)
        canvas?.drawText(
            blueTagText,
            22f.dp, 12f.dp,
            textPaint
        )
        viewPaint.color = orangeColor
        canvas?.drawCircle(102f.dp, 8f.dp, 4f.dp, viewPaint)
        canvas?.drawText(
            orangeTagText,
            122f.dp, 12f.dp,
            textPaint
        )
    }

    /**
     * The bars are drawn last, so they paint over anything drawn earlier where the two overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTag(canvas)
        drawLeftText(canvas)
        drawRectWithBottomText(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The bars end at 36 + 188 = 224dp and the day labels at 252dp, so everything fits inside
        // the fixed 280dp height.
        setMeasuredDimension(measuredWidth, 280.dp)
        Logger.logError("measureW->${measuredWidth},measureH->${measuredHeight}")
    }

    fun setData(rates: List<Int>?) {
        // A null or empty list keeps the previous data and triggers no redraw.
        if (rates.isNullOrEmpty()) return
        fastDays.clear()
        fastDays.addAll(rates)
        weekDates.clear()
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        weekDates.add("Today")
        // weekDates gets exactly one label per rate: "Today" for index 0, then each later entry
        // moves the calendar one more day ahead. The bar drawing reads weekDates[index] for every
        // index of fastDays, so both lists must stay the same size.
        rates.forEachIndexed { index, _ ->
            if (index == 0) return@forEachIndexed
            calendar.add(Calendar.DATE, 1)
            weekDates.add(getWeekInfo(calendar[Calendar.DAY_OF_WEEK]))
        }
        // postInvalidate can be called from a thread other than the UI thread.
        postInvalidate()
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values 1 to 7 (Sunday first) to short English names. Any other
     * value falls back to "Today".
     */
    private fun getWeekInfo(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            1 -> "Sun"
            2 -> "Mon"
            3 -> "Tue"
            4 -> "Wed"
            5 -> "Thu"
            6 -> "Fri"
            7 -> "Sat"
            else -> {
                "Today"
            }
        }
    }
}
