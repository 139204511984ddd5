/*
 * Draws one fasting record as a vertical bar, with a month label above and a title below, and
 * opens the edit screen for that record on click. onDraw runs drawMonth, then one of two bar
 * painters chosen by fast_status, then drawDay. The order matters: drawMonth leaves the month
 * sample's bounds in the shared textRect, which both bar painters use to offset the bar. drawDay
 * then places its text under the shared roundRect that the bar painter just set. Bar heights scale
 * hours against maxTime over columnHeight pixels, and onMeasure sizes the view from sample strings
 * rather than from data.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.fasteasy.activity.EditFastingActivity
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.resp.FastingRecordData
import me.simple.ktx.click
import units.DimensionUtils.intDpToPx as dipToPixel

class FastingRecordItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    /**
     * When true, init tints the background so the view's bounds are visible.
     */
    private var isDebug = false

    var data: FastingRecordData? = null
        set(value) {
            field = value
            val fastStatus = value?.fast_status
            // Records with fast_status other than 1 are drawn by drawFailureColumnView, whose
            // SRC_IN draw is paired here with a software layer; status 1 uses the plain bar and no
            // layer.
            if (value == null || fastStatus != 1) {
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            } else {
                setLayerType(LAYER_TYPE_NONE, null)
            }
            invalidate()
        }

    init {

        if (isDebug) {
            setBackgroundColor(Color.parseColor("#1a333333"))
        }

        click {
            ReportHelper.from = "我的"
            // Passes an empty string and the record id, or -1 when there is no data or no id.
            EditFastingActivity.start(context, "", data?.id ?: -1)
        }
    }

    /**
     * Hours that fill the whole column; for example, 12 hours fills half of columnHeight.
     */
    private var maxTime = 24
    /**
     * Sample texts used only for measuring: monthFlag sets the label strip height, and dayFlag
     * sets the measured width and part of the height.
     */
    private val monthFlag: String = "Jul"
    private val dayFlag: String = "28-29"

    private val textPosRect: Rect by lazy {
        Rect()
    }

    /**
     * Shared bounds buffer that every getTextBounds call overwrites, so its height depends on
     * which draw step ran last.
     */
    private val textRect: Rect by lazy {
        Rect()
    }

    private val roundRect by lazy {
        RectF()
    }

    /**
     * Bounds of the dark inner bar, or of the whole bar when hours equal the target; the hours
     * label is centred on it.
     */
    private val failureColumnRect by lazy {
        RectF()
    }

    private val topPadding by lazy {
        dipToPixel(11)
    }

    private val columnPadding by lazy {
        dipToPixel(5)
    }

    private val path by lazy {
        Path()
    }

    private val mode by lazy {
        PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    /**
     * Radii pairs run top-left, top-right, bottom-right, bottom-left, so the inner bar has square
     * top corners and rounded bottom ones.
     */
    private val innerBarRadii by lazy {
        val pixel = dipToPixel(14).toFloat()
        floatArrayOf(0f, 0f, 0f, 0f, pixel, pixel, pixel, pixel)
    }

    private val textPadding by lazy {
        dipToPixel(3)
    }

    private val columnHeight by lazy {
        dipToPixel(188)
    }

    private val columnPaint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = dipToPixel(12).toFloat()
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    /**
     * 绘制柱形图
     */
    private fun drawColumnView(canvas: Canvas) {
        textPaint.textSize = dipToPixel(12).toFloat()
        textPaint.color = Color.WHITE
        // Height is hours over maxTime of columnHeight; with columnHeight 188 px and 6 hours that
        // is 47 px. It is clamped to 0..columnHeight, so more than 24 hours or a negative value
        // stays inside the column.
        val holdHeight = columnHeight * (data!!.hours ?: 0f) / maxTime
        val deltaHeight = holdHeight.coerceAtMost(columnHeight.toFloat()).coerceAtLeast(0f)
        // The bar's bottom sits at columnHeight plus the month label height (textRect as drawMonth
        // left it), textPadding and topPadding, and the bar grows upward by deltaHeight.
        roundRect.set(
            columnPadding.toFloat(),
            (columnHeight - deltaHeight + textRect.height() + textPadding.toFloat() + topPadding.toFloat()),
            (measuredWidth - columnPadding).toFloat(),
            columnHeight.toFloat() + textRect.height() + textPadding + topPadding
        )
        columnPaint.color = Color.parseColor("#00D47A")
        // Cleared because drawFailureColumnView leaves the SRC_IN mode on this shared paint.
        columnPaint.xfermode = null
        canvas.drawRoundRect(
            roundRect,
            dipToPixel(14).toFloat(),
            dipToPixel(14).toFloat(),
            columnPaint
        )

        val text = CommonHelper.formatFloat(data?.hours ?: 0f, 0) + "h"
        textPaint.getTextBounds(text, 0, text.length, textRect)
        // The hours label is skipped when the bar is shorter than twice the label's height.
        if (deltaHeight < (textRect.height() shl 1)) {
            return
        }
        // Baseline offset from the font's top and bottom metrics that centres the glyphs
        // vertically on the given y.
        val diff =
            (textPaint.fontMetrics.bottom -
                    textPaint.fontMetrics.top) / 2 -
                    textPaint.fontMetrics.bottom
        canvas.drawText(
            text,
            roundRect.centerX(),
            roundRect.centerY() + diff,
            textPaint
        )
    }

    /**
     * 绘制day
     */
    private fun drawDay(canvas: Canvas) {
        textPaint.textSize = dipToPixel(12).toFloat()
        textPaint.color = Color.parseColor("#989898")
        // The title strip runs from topPadding below the bar's bottom to the view's bottom, so
        // roundRect must already have been set by a bar painter.
        textPosRect.set(0, (roundRect.bottom + topPadding).toInt(), measuredWidth, measuredHeight)

        val diff =
            (textPaint.fontMetrics.bottom -
                    textPaint.fontMetrics.top) / 2 -
                    textPaint.fontMetrics.bottom

        canvas.drawText(
            data!!.title ?: "",
            textPosRect.centerX().toFloat(),
            textPosRect.centerY().toFloat() + diff,
            textPaint
        )
    }

    /**
     * 绘制柱形图
     */
    private fun drawFailureColumnView(canvas: Canvas) {
        textPaint.textSize = dipToPixel(12).toFloat()
        textPaint.color = Color.WHITE
        // The light outer bar uses target_hours, not hours, on the same scale as drawColumnView.
        val failureHeight = columnHeight.toFloat() * (data!!.target_hours ?: 0) / maxTime
        val failureDeltaHeight = failureHeight.coerceAtMost(columnHeight.toFloat())
        var deltaHeight = failureDeltaHeight.coerceAtLeast(0f)
        roundRect.set(
            columnPadding.toFloat(),
            (columnHeight - deltaHeight + textRect.height() + textPadding.toFloat() + topPadding.toFloat()),
            (measuredWidth - columnPadding).toFloat(),
            columnHeight.toFloat() + textRect.height() + textPadding + topPadding
        )
        columnPaint.color = Color.parseColor("#EBFCF5")
        columnPaint.xfermode = null
        canvas.drawRoundRect(
            roundRect,
            dipToPixel(14).toFloat(),
            dipToPixel(14).toFloat(),
            columnPaint
        )
        // Inner height is the outer height scaled by hours over target, with the divisor kept at
        // least 1 to avoid dividing by zero; for example, an outer bar of 125 px with 8 of 16
        // hours gives 62.5 px.
        val targetValue =
            (deltaHeight * (data?.hours ?: 0f) / 1.coerceAtLeast(data?.target_hours ?: 1))
        // Exact float equality: only when hours match the target exactly is the whole outer bar
        // repainted dark, with all corners rounded.
        if (data?.hours == data?.target_hours?.toFloat()) {
            columnPaint.color = Color.parseColor("#6E9679")
            canvas.drawRoundRect(
                roundRect,
                dipToPixel(14).toFloat(),
                dipToPixel(14).toFloat(),
                columnPaint
            )
            failureColumnRect.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
        } else {
            // Clamped so the inner bar never exceeds the outer bar or goes negative; deltaHeight
            // now holds the inner height, which the label check below uses.
            deltaHeight = targetValue.coerceAtMost(deltaHeight).coerceAtLeast(0f)

            path.apply {
                rewind()
                failureColumnRect.set(
                    columnPadding.toFloat(),
                    (columnHeight - deltaHeight + textRect.height() + textPadding.toFloat() + topPadding.toFloat()),
                    (measuredWidth - columnPadding).toFloat(),
                    columnHeight.toFloat() + textRect.height() + textPadding + topPadding
                )
                addRoundRect(failureColumnRect, innerBarRadii, Path.Direction.CW)
            }
            columnPaint.color = Color.parseColor("#6E9679")
            // SRC_IN keeps the inner fill only where pixels are already drawn, so it stays inside
            // the light bar's shape.
            columnPaint.xfermode = mode
            canvas.drawPath(path, columnPaint)
        }

        val text = CommonHelper.formatFloat(data?.hours ?: 0f, 0) + "h"
        textPaint.getTextBounds(text, 0, text.length, textRect)
        if (deltaHeight < (textRect.height() shl 1)) {
            return
        }
        val diff =
            (textPaint.fontMetrics.bottom -
                    textPaint.fontMetrics.top) / 2 -
                    textPaint.fontMetrics.bottom
        canvas.drawText(
            text,
            failureColumnRect.centerX(),
            failureColumnRect.centerY() + diff,
            textPaint
        )
    }

    /**
     * 画月份
     */
    private fun drawMonth(canvas: Canvas) {
        textPaint.textSize = dipToPixel(14).toFloat()
        textPaint.color = Color.parseColor("#989898")
        textPaint.getTextBounds(monthFlag, 0, monthFlag.length, textRect)
        // Top strip as tall as the month sample; textRect keeps these bounds for the bar painters
        // even when the month text is empty and nothing is drawn.
        textPosRect.set(0, 0, measuredWidth, textRect.height())

        if (data!!.month.isNullOrEmpty()) {
            return
        }
        val diff =
            (textPaint.fontMetrics.bottom -
                    textPaint.fontMetrics.top) / 2 -
                    textPaint.fontMetrics.bottom
        canvas.drawText(
            data!!.month ?: "",
            textPosRect.centerX().toFloat(),
            textPosRect.centerY().toFloat() + diff,
            textPaint
        )
    }


    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data == null) {
            return
        }
        drawMonth(canvas)
        val fastStatus = data?.fast_status
        // A null status or any status other than 1 shows achieved hours against the target; status
        // 1 shows only the achieved bar.
        if (fastStatus == null || fastStatus != 1) {
            drawFailureColumnView(canvas)
        } else {
            drawColumnView(canvas)
        }

        drawDay(canvas)
    }

    /**
     * The measure specs are ignored: height is the sum of both sample text heights, columnHeight,
     * and two each of topPadding and textPadding.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var realHeight = 0
        var realWidth = 0
        // dayFlag
        textPaint.textSize = dipToPixel(12).toFloat()
        textPaint.color = Color.WHITE
        textPaint.getTextBounds(dayFlag, 0, dayFlag.length, textRect)
        realHeight += textRect.height()


        textPaint.textSize = dipToPixel(14).toFloat()
        textPaint.color = Color.WHITE
        textPaint.getTextBounds(monthFlag, 0, monthFlag.length, textRect)
        realHeight += textRect.height()



        // Width is dayFlag measured at the 14dp text size left by the month step above.
        realWidth = textPaint.measureText(dayFlag).toInt()
        realHeight += (columnHeight + (topPadding shl 1) + (textPadding shl 1))

        setMeasuredDimension(realWidth, realHeight)
    }
}
