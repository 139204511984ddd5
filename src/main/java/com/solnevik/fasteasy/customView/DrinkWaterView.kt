/*
 * A chart view built on CommonChartView that adds a dashed horizontal target line with a rounded
 * badge showing the target value. initAttrs copies colours, the unit and the chart height from the
 * view's styled attributes into the parent's paints and fields. onDraw lets the parent draw first,
 * then places the badge at the target's height, or pins it to the top when the target is at or
 * above maxY, and draws the badge, the line and the label. It borrows dayTextPaint, switching its
 * colour to white for the label and restoring the axis colour afterwards.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solnevik.fasteasy.R
import units.DimensionUtils
import units.ThousandScale
import java.text.DecimalFormat

class DrinkWaterView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonChartView(ctx, attrs, defStyleAttr) {

    private val targetLineWidth = DimensionUtils.intDpToPx(2)
    /**
     * Horizontal and vertical padding between the target label text and the edges of its badge.
     */
    private val targetPaddingHon = DimensionUtils.intDpToPx(13)
    private val targetPaddingVertical = DimensionUtils.intDpToPx(4)
    private var axisTextColor: Int = -1

    /**
     * Dashed with 3 dp on and 3 dp off, starting 1 px into the pattern.
     */
    private val targetPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#04C8DB")
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = targetLineWidth.toFloat()
            isAntiAlias = true
            pathEffect =
                DashPathEffect(
                    floatArrayOf(DimensionUtils.intDpToPx(3).toFloat(), DimensionUtils.intDpToPx(3).toFloat()), 1f
                )
        }
    }
    private val format: DecimalFormat by lazy {
        java.text.DecimalFormat("0")
    }
    /**
     * The badge background; initAttrs mutates it before tinting so the tint does not spread to
     * other uses of the same drawable resource.
     */
    private val bgDrawable: Drawable? by lazy { ContextCompat.getDrawable(context,R.drawable.bg_3f_b9ff__rd9)}
    private val textRect = Rect()
    private val targetRect = Rect()

    init {
        initAttrs(ctx, attrs, defStyleAttr)
    }

    override fun initAttrs(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        super.initAttrs(ctx, attrs, defStyleAttr)
        if (attrs != null) {
            // Values are read by index into the DrinkWaterView styleable: 0 unit, 1 chart height,
            // 3 bar colour, 4 target colour, 5 completed-bar colour, 6 axis text colour.
            val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.DrinkWaterView)
            fastingTimePaint.color =
                typedArray.getColor(3, Color.parseColor("#A2F7FF"))
            unit = typedArray.getString(0) ?: ""
            //已完成柱状图的颜色
            fastingTimeCompletePaint.color = typedArray.getColor(
                5,
                Color.parseColor("#04C8DB")
            )
            //目标值和线的颜色
            targetPaint.color =
                typedArray.getColor(4, Color.parseColor("#3FB9FF"))
            (bgDrawable!!.mutate() as GradientDrawable).color =ColorStateList.valueOf(targetPaint.color)
            //坐标轴颜色
            axisTextColor =typedArray.getColor(6 , Color.parseColor("#989898"))
            // onDraw saves this axis colour before painting the label white and puts it back at
            // the end.
            dayTextPaint.color = axisTextColor
            chartHeight = typedArray.getDimension(1,
                DimensionUtils.intDpToPx(192).toFloat()
            )
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Saved here and restored after drawing, because the parent uses dayTextPaint for the axis
        // labels.
        val axisColor = dayTextPaint.color
        dayTextPaint.color = Color.WHITE
        val fmCenter = dayTextPaint.fontMetrics
        // The height of the target's digits sets the badge's height once the vertical padding is
        // added.
        dayTextPaint.getTextBounds(
            data.target.toString(),
            0, data.target.toString().length,
            textRectHeight
        )
        val textHeight: Int = textRectHeight.height()

        // A target at or above maxY would fall outside the chart, so the badge is centred on
        // chartTopY instead.
        if (data.maxY <= data.target) {
            textRect.set(
                0,
                (chartTopY - textHeight / 2 - targetPaddingVertical).toInt(),
                yWidth.toInt(),
                (chartTopY + textHeight / 2 + targetPaddingVertical).toInt()
            )
            val rectLeft = (textRect.centerX() - dayTextPaint.measureText(data.target.toString()) / 2 - targetPaddingHon).toInt()
            val rectRight = (textRect.centerX() + dayTextPaint.measureText(data.target.toString()) / 2 + targetPaddingHon).toInt()
            targetRect.set(
                rectLeft,
                textRect.top,
                rectRight,
                textRect.bottom
            )

        } else {
            // The badge is centred at chartTopY plus chartHeight times (1 - target/maxY); a target
            // of 0 lands at the chart's bottom edge.
            textRect.set(
                0,
                (chartTopY + chartHeight * (1f - data.target / data.maxY) - textHeight / 2 - targetPaddingVertical).toInt(),
                yWidth.toInt(),
                (chartTopY + chartHeight * (1f - data.target / data.maxY) + textHeight / 2 + targetPaddingVertical).toInt()
            )
            // The badge is the measured text width plus targetPaddingHon on each side, centred in
            // the y-label column of width yWidth.
            val rectLeft = (textRect.centerX() - dayTextPaint.measureText(data.target.toString())/2 -    targetPaddingHon).toInt()
            val rectRight = (textRect.centerX() + dayTextPaint.measureText(data.target.toString())/2 + targetPaddingHon).toInt()
            targetRect.set(
                rectLeft,
                textRect.top,
                rectRight,
                textRect.bottom
            )
        }
        bgDrawable!!.bounds = targetRect
        bgDrawable!!.draw(canvas)
        // The dashed line runs from the right edge of the label column to the view's right edge,
        // level with the badge centre.
        canvas.drawLine(
            textRect.right.toFloat(),
            targetRect.centerY().toFloat(),
            measuredWidth.toFloat(),
            targetRect.centerY().toFloat(),
            targetPaint
        )
        // With unit "k" the label shows the target divided by a thousand, followed by "k".
        if (unit == "k") {
            val text =getValue(ThousandScale.divideByThousand(data.target)) + unit
            // Adding half the font's bottom-to-top height and subtracting its bottom descent puts
            // the text's vertical centre on the badge centre.
            canvas.drawText(
                text,
                textRect.centerX().toFloat(),
                textRect.centerY() + (fmCenter.bottom - fmCenter.top) / 2 - fmCenter.bottom,
                dayTextPaint
            )
        } else {
            val text =getValue(data.target) + unit
            canvas.drawText(
                text,
                textRect.centerX().toFloat(),
                textRect.centerY() + (fmCenter.bottom - fmCenter.top) / 2 - fmCenter.bottom,
                dayTextPaint
            )
        }
        dayTextPaint.color = axisColor

    }

    companion object {
        val testColor = intArrayOf(
            Color.parseColor("#1aBB86FC"),
            Color.parseColor("#1aA2F7FF"),
            Color.parseColor("#1a3700B3"),
            Color.parseColor("#1a03DAC5"),
            Color.parseColor("#1a000000"),
            Color.parseColor("#1ad03f3f")
        )
    }
}
