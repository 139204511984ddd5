/*
 * Draws a seven-slot bar chart under a month label. Assigning `data` finds the largest
 * completeTime, restarts an animator and calls getConfigFromData, which sets the left gutter
 * `yWidth`, then requests layout. onMeasure divides the width left of that gutter into
 * `perColumnDistance`. onDraw draws one column per item from these values: a day-of-month label at
 * the bottom, a light full-height track, an optional value label above the track, and a dark bar
 * that grows with the shared animated `currentValue`. Subclasses can change `unit`,
 * `getConfigFromData` and `drawChartValue`.
 */
package com.solnevik.fasteasy.customView

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.model.RecentFastingData
import com.solnevik.fasteasy.model.RecentFastingDataWrapper
import units.DimensionUtils
import units.ThousandScale
import java.math.BigDecimal
import java.util.Date

abstract class CommonChartView : View {
    internal val yValueNumber = 6
    /**
     * When true, the view gets a translucent background and the label areas are outlined with
     * `testPaint`.
     */
    private var showTest = false
    internal val testPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#1ad03f3f")
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }
    private val descTextPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#989898")
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * A sample two-digit string whose bounds give the glyph height used to size the day and value
     * label bands.
     */
    private val textFlag = "18"
    private var dayStrWidth = 0f
    private var dayStrHeight = 0f
    private var timeStrWidth = 0f
    private var timeStrHeight = 0f
    internal val dayTextPaint: Paint by lazy {
        Paint().apply {
            textSize = DimensionUtils.intDpToPx(12).toFloat()
            color = Color.parseColor("#989898")
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * The bars are drawn as lines, so this stroke width with round caps sets how thick each bar
     * is.
     */
    val chartWidth = DimensionUtils.intDpToPx(9).toFloat()
    internal val fastingTimeCompletePaint by lazy {
        Paint().apply {
            color = Color.parseColor("#04C8DB")
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = chartWidth
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }
    internal val fastingTimePaint by lazy {
        Paint().apply {
            color = Color.parseColor("#DAFBFF")
            style = Paint.Style.FILL_AND_STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = chartWidth
            isAntiAlias = true
        }
    }

    private val fastingTimeTextPaint by lazy {
        Paint().apply {
            typeface = Typeface.DEFAULT_BOLD
            isFakeBoldText = true
            textSize = DimensionUtils.intDpToPx(12).toFloat()
            color = Color.parseColor("#333333")
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
    }
    /**
     * This is the pixel height of a full track, and also the height a bar reaches when its value
     * equals `data.maxY`.
     */
    internal var chartHeight = DimensionUtils.intDpToPx(140).toFloat()
    private val dayStrTopPadding = DimensionUtils.intDpToPx(15)
    private val fastingTimeAreaHeight = DimensionUtils.intDpToPx(18)
    private val monthAreaHeight = DimensionUtils.intDpToPx(52)
    internal var chartTopPadding = DimensionUtils.intDpToPx(15)
    internal var textBottomTop = 0f //柱状图底部的y值
    internal var chartTopY = 0f
    internal var unit = "h"
    /**
     * There are always seven column slots, whatever the item count; with fewer items the
     * right-hand slots stay empty.
     */
    internal val allColumnNumber = 7
    internal var yWidth = 0f
    internal var maxTime = 0f
    /**
     * All bars share this animated value, and each bar clamps it to its own completeTime.
     */
    internal var currentValue = 0f
    internal var perColumnDistance = 0f //每个柱状图之间的间距等宽
        get() = field

    private var textRect = RectF()
    internal var textRectHeight = Rect()
    var anim: ValueAnimator? = null
    var data = RecentFastingDataWrapper(ArrayList(), "--", 0f, 0f)
        set(value) {
            field = value
            // This raises `maxTime` to the largest completeTime, which becomes the end value of
            // the grow animation.
            value.item.forEach {
                if (it.completeTime > maxTime) {
                    maxTime = it.completeTime
                }
            }

            if (this.data.item.isNotEmpty()) {
                dayStrWidth =
                    dayTextPaint.measureText(this.data.item.get(0).day.toString())
                timeStrWidth =
                    fastingTimeTextPaint.measureText((this.data.item.get(0).completeTime.toString() + "h"))
                val fontMetrics = fastingTimeTextPaint.fontMetrics
                timeStrHeight = fontMetrics.descent - fontMetrics.ascent
            }

            // The previous animator is cancelled so that two animators never write `currentValue`
            // at the same time.
            this.anim?.cancel()
            // For completeTimes of 12 and 16 the animation runs from 0 to 16; the 12 bar stops
            // growing once `currentValue` passes 12, while the 16 bar keeps rising.
            this.anim = ValueAnimator.ofFloat(0F, maxTime)
            this.anim?.addUpdateListener { animation: ValueAnimator ->
                currentValue = (animation.animatedValue as Float)
                invalidate()
            }
            this.anim?.setDuration(1000)
            this.anim?.start()
            // `yWidth` must be set before `requestLayout`, because onMeasure reads it to compute
            // `perColumnDistance`.
            getConfigFromData(value)
            requestLayout()
        }


    constructor(ctx: Context) : this(ctx, null)

    /**
     * The float goes through its string form so that one-decimal rounding acts on the printed
     * digits; rounding is half-up. For example, 12.25 becomes "12.3" and 16.0 becomes "16", and
     * 160.0 becomes "160" rather than exponent form thanks to toPlainString.
     */
    internal fun getValue(value: Float): String {
        return BigDecimal(value.toString())
            .setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros()
            .toPlainString()
    }


    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        if (showTest) {
            setBackgroundColor(Color.parseColor("#1a333333"))
        }

    }
    internal open fun initAttrs(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    }

    internal open val monthMarginBottom: Float
        get() = DimensionUtils.intDpToPx(23).toFloat()

    open fun getConfigFromData(value: RecentFastingDataWrapper) {

        // The gutter is the width of the target text plus 38dp. The month label is centred in it,
        // and every column starts to its right.
        this.yWidth = dayTextPaint.measureText(data.target.toString()) + DimensionUtils.intDpToPx(38)

    }
    /**
     * Subclasses return false to hide the value labels above the tracks.
     */
    internal open fun drawChartValue() :Boolean {
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //绘制底部数字日期
        val fontMetrics = dayTextPaint.fontMetrics
        // This fills `textRectHeight` with the bounds of the sample digits, giving the height of
        // the day label band.
        dayTextPaint.getTextBounds(this.textFlag, 0, this.textFlag.length, textRectHeight)
        // The bottom of every bar sits above the day label band and a 15dp gap.
        textBottomTop = measuredHeight.toFloat() - textRectHeight.height() - dayStrTopPadding
        for (index in 0..data.item.lastIndex) {
            // Column `index` covers x from yWidth + index*perColumnDistance over one column width,
            // within the day label band at the bottom.
            textRect.set(
                index * perColumnDistance + yWidth,
                (measuredHeight.toFloat() - textRectHeight.height()),
                index * perColumnDistance + yWidth + perColumnDistance,
                measuredHeight.toFloat()
            )
            if (showTest && index == 0) {
                canvas.drawRect(
                    textRect,
                    testPaint
                )
            }
            // The colour is reset for every label so all of them use the same grey.
            dayTextPaint.color = Color.parseColor("#989898")
            // The day string is parsed with one DateUtils format and re-printed as a day of month;
            // if any exception occurs, the label is left empty.
            var dateStr : String = try {
                DateUtils
                    .dateFormat()
                    .parse(data.item[index].day?:"")
                    .let {
                        DateUtils
                            .dayOfMonthFormat()
                            .format(it?:Date())
                    }
            } catch (e : Exception){
                ""
            }
            // This baseline places the text's full line height vertically centred in textRect; the
            // month and value labels use the same formula.
            canvas.drawText(
                dateStr,
                textRect.centerX(),
                textRect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom,
                dayTextPaint
            )
            // The light track always spans the full `chartHeight`, so it shows the scale that the
            // dark bar fills.
            chartTopY = textBottomTop - chartHeight
            //绘画图表之前先绘画外层的浅色背景
            canvas.drawLine(
                textRect.centerX(),
                textBottomTop,
                textRect.centerX(),
                chartTopY,
                fastingTimePaint
            )
            //绘制最顶部的小时数文字数据
            if(drawChartValue()){
                // This re-measures the sample digits with the bold value paint, because its height
                // can differ from the day paint.
                fastingTimeTextPaint.getTextBounds(
                    textFlag,
                    0,
                    textFlag.length,
                    textRectHeight
                )
                // The label box sits `fastingTimeAreaHeight` above the track top and is one text
                // height tall.
                textRect.set(
                    index * perColumnDistance + yWidth,
                    chartTopY - fastingTimeAreaHeight - textRectHeight.height(),
                    (index + 1) * perColumnDistance + yWidth,
                    chartTopY - fastingTimeAreaHeight
                )
                if (showTest) {
                    canvas.drawRect(
                        textRect,
                        testPaint
                    )
                }
                // When the unit is "k", the value first goes through
                // ThousandScale.divideByThousand and is then rounded by getValue.
                if(unit == "k"){
                    canvas.drawText(
                        (getValue(ThousandScale.divideByThousand(data.item[index].completeTime)) + unit),
                        textRect.centerX(),
                        textRect.centerY() + (fastingTimeTextPaint.fontMetrics.bottom - fastingTimeTextPaint.fontMetrics.top) / 2 - fastingTimeTextPaint.fontMetrics.bottom,
                        fastingTimeTextPaint
                    )
                }else{
                    canvas.drawText(
                        (getValue(data.item[index].completeTime) + unit),
                        textRect.centerX(),
                        textRect.centerY() + (fastingTimeTextPaint.fontMetrics.bottom - fastingTimeTextPaint.fontMetrics.top) / 2 - fastingTimeTextPaint.fontMetrics.bottom,
                        fastingTimeTextPaint
                    )
                }

            }
        }
        //=====================================月份绘画============================
        descTextPaint.apply {
            // These paint settings are applied again on every draw before the month text is
            // measured.
            textSize = DimensionUtils.intDpToPx(16).toFloat()
            isFakeBoldText = true
        }
        descTextPaint.getTextBounds(data.monthStr, 0, data.monthStr.length, textRectHeight)
        // The month label box spans the gutter width at the bottom of the view and is 5dp taller
        // than the text.
        textRect.set(
            0f, (measuredHeight - textRectHeight.height() - DimensionUtils.intDpToPx(5)).toFloat(),
            yWidth, measuredHeight.toFloat()
        )
        if (showTest) {
            canvas.drawRect(
                textRect,
                testPaint
            )
        }
        canvas.drawText(
            data.monthStr,
            textRect.centerX(),
            textRect.centerY() + (descTextPaint.fontMetrics.bottom - descTextPaint.fontMetrics.top) / 2 - descTextPaint.fontMetrics.bottom,
            descTextPaint
        )

        //=====================================月份绘画============================

        /**
         *
         * 绘画完底部的外层的浅色背景柱状图，然后需要去绘画底部里面的深色部分
         */

        for (index in 0..data.item.lastIndex) {

            // This takes the smaller of the animated value and the item's own completeTime.
            val calValue = currentValue
                .takeIf { it <= data.item[index].completeTime }
                ?: (data.item[index].completeTime)

            // The value's share of `data.maxY`, capped at 1, is scaled to pixels. With maxY 24 and
            // a value of 12, the bar is half of chartHeight. If maxY is 0, a positive value gives
            // infinity, which is capped to full height, while 0/0 gives NaN and no bar is drawn.
            val timeHeight = (calValue / data.maxY).let {
                if (it > 1) {
                    1f
                } else {
                    it
                }
            }.times(chartHeight)

            // Here the rectangle is only used to find the column's centre x.
            textRect.set(
                index * perColumnDistance + yWidth,
                textBottomTop,
                (index + 1) * perColumnDistance + yWidth,
                measuredHeight.toFloat()
            )


            Logger.logError("$unit====$timeHeight", "ssssssssssssss")
            // Items with no height are skipped, so they show only the light track.
            if (timeHeight > 0) {
                canvas.drawLine(
                    textRect.centerX(),
                    textBottomTop,
                    textRect.centerX(),
                    textBottomTop - timeHeight,
                    fastingTimeCompletePaint
                )
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is taken from the spec as given; the height is the chart plus the value label
        // area, the day padding and a further 22dp.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            (chartHeight + fastingTimeAreaHeight + dayStrTopPadding + DimensionUtils.intDpToPx(22)).toInt()
        )
        // For example, a width of 1080px with a 150px gutter gives 930/7, about 132.9px per
        // column.
        perColumnDistance = (measuredWidth - yWidth) / allColumnNumber
    }
}
