/*
 * Draws a scrollable weight line chart on top of the inherited LineChartView, adding a dashed
 * target line with a value badge at the left, a highlighted point with a value bubble, and a month
 * label. setYValues stores the target and clears the selection, valueInit can preselect today's
 * point, and initParams lays out the axes and the horizontal scroll range. Scrolling moves
 * firstPointX between firstMinX and firstMaxX, and a tap replaces pointDataBean. needShowMonth is
 * set by setYValues and onScroll and cleared after each onDraw, so drawCircle recomputes monthStr
 * only on the first draw after either of them.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.WeightBean
import com.solnevik.fasteasy.model.WeightChartBean

import units.DimensionUtils

import java.util.Date

class WeightLineChartView : LineChartView {
    constructor(ctx: Context) : this(ctx, null, 0)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        // A secondary constructor body runs after every property initializer, so the later
        // `gestureDetector = null` initializer does not overwrite this assignment.
        gestureDetector = GestureDetector(context, MyOnGestureListener())
    }


    //#region 成员变量
    private var targetValue: Float = 0f
    /**
     * Lower scroll bound for firstPointX, computed in initParams and enforced by onScroll.
     */
    private var firstMinX: Int = 0
    /**
     * Upper scroll bound for firstPointX, equal to the unscrolled first-point position from
     * initParams.
     */
    private var firstMaxX: Int = 0
    /**
     * Added to the target text width to get paddingLefts in initParams.
     */
    private val targetBgPaddingHon = DimensionUtils.intDpToPx(26)
    /**
     * Current selection in view pixels; null means nothing is highlighted. Set by a tap or by
     * valueInit, and cleared by setYValues.
     */
    private var pointDataBean: WeightBean? = null
    private val TAG = "WeightLineChartView"
    private val targetLineColor: Int by lazy { targetLineColorInit() }
    /**
     * Overwritten in initParams with the target text width plus 24dp.
     */
    internal var xValuePaddingOriginX = DimensionUtils.intDpToPx(25)

    /**
     * Bubble drawn behind the selected value; its intrinsic width shifts firstPointX and its
     * intrinsic height is part of the measured height.
     */
    private val bgDrawable: Drawable? by lazy { ContextCompat.getDrawable(context, R.drawable.icon_weight_select_bg) }
    private val targetDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_04c8d8_rd_9)
    /**
     * Vertical gap between the bottom of the value bubble and the selected point.
     */
    private val selectBgDistance = DimensionUtils.intDpToPx(6)
    private val selectPointPaint: Paint by lazy { selectPointPaintInit() }
    /**
     * Destination and source rects are single lazy instances that drawCircle reuses on every draw.
     */
    private val bgDrawableDstRect: Rect by lazy { bgDrawableDstRectInit() }
    private val bgDrawableResRect: Rect by lazy { bgDrawableResRectInit() }
    private val touchPointPaint: Paint by lazy { touchPointPaintInit() }
    /**
     * Badge bounds, filled only by drawTargetText. Its right edge is the boundary drawCircle uses
     * to pick the month, and its centerX positions the month label.
     */
    private val drawTargetTextRect: Rect by lazy { drawTargetTextRectInit() }
    private val targetTextPaint: Paint by lazy { targetTextPaintInit() }
    private val targetLinePaint: Paint by lazy { targetLinePaintInit() }

    /**
     * Gates the month recomputation in drawCircle; onDraw resets it to false after each draw.
     */
    var needShowMonth = true


    //#region 目标值相关操作
    private fun targetLineColorInit(): Int {
        return ContextCompat.getColor(context as Context, R.color.color_04c6db)
    }

    private fun targetLinePaintInit(): Paint {
        return Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            color = targetLineColor
            // Dashes are 5px drawn and 10px skipped, with no phase offset.
            pathEffect = DashPathEffect(floatArrayOf(5.0f, 10.0f), 0f)
            strokeWidth = DimensionUtils.intDpToPx(1).toFloat()
            textSize = DimensionUtils.intSpToPx(11).toFloat()
        }
    }

    //#endregion
    //#region 选中点操作

    private fun selectPointPaintInit(): Paint {
        return Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.white)
            textSize = DimensionUtils.intSpToPx(12).toFloat()
        }
    }

    private fun bgDrawableDstRectInit(): Rect {
        return Rect()
    }

    private fun bgDrawableResRectInit(): Rect {
        return Rect()
    }

    private fun touchPointPaintInit(): Paint {
        return Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.color_01a5db)
            textSize = DimensionUtils.intSpToPx(11).toFloat()
        }
    }

    //#endregion
    //#region 绘制目标值 
    private fun drawTargetTextRectInit(): Rect {
        //目标值相关
        return Rect()
    }

    private fun targetTextPaintInit(): Paint {
        return Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            textSize = DimensionUtils.intSpToPx(11).toFloat()
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }
    }

    private fun drawTargetText(canvas: Canvas) {
        val fontMetrics = textPaint.fontMetrics
        val fontHeight = fontMetrics.bottom - fontMetrics.top
        val edgePaddingTopAndBottom = fontHeight / 2 - fontMetrics.bottom
        // Pixels per weight unit. For example, with 5 labels, intervalY 100, max 80 and min 60,
        // this is 4*100/20 = 20.
        val tempIntervalUnit = (lableCountY - 1) * intervalY / (maxValueY - minValueY)
        val drawY: Int =
            (mHeight - paddingBottoms - leftRightExtra - targetValue * tempIntervalUnit + minValueY * tempIntervalUnit).toInt()
        targetTextPaint.getTextBounds(targetValue.toString(), 0, targetValue.toString().length, textRect)
        //计算目标值区域
        drawTargetTextRect.set(
            0,
            drawY - textRect.height() / 2 - DimensionUtils.intDpToPx(4),
            originX - DimensionUtils.intDpToPx(16),
            drawY + textRect.height() / 2 + DimensionUtils.intDpToPx(4)
        )
        // The dashed line starts 16dp right of the badge and runs to the full measured width at
        // the badge's vertical centre.
        canvas.drawLine(
            (drawTargetTextRect.right + DimensionUtils.intDpToPx(16)).toFloat(),
            drawTargetTextRect.centerY().toFloat(),
            measuredWidth.toFloat(),
            drawTargetTextRect.centerY().toFloat(),
            targetLinePaint
        )
        // Covers the strip left of originX with paintBack before the badge is drawn, so the badge
        // sits on top of that cover.
        paintBack.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        canvas.drawRect(RectF(0f, 0f, originX.toFloat(), mHeight.toFloat()), paintBack)
        targetDrawable?.setBounds(drawTargetTextRect)
        targetDrawable?.draw(canvas)
        // fontHeight/2 - bottom is the baseline offset that centres the glyphs vertically on
        // drawY.
        canvas.drawText(
            targetValue.toString(),
            drawTargetTextRect.centerX().toFloat(),
            drawY + edgePaddingTopAndBottom,
            targetTextPaint
        )
    }

    //#endregion
    //#region 绘制选中点（对号图样式）
    private fun drawTouchPoint(canvas: Canvas) {
        val pointY: Float = if (pointDataBean?.y != null) pointDataBean?.y!! else 0f
        val pointX: Float = if (pointDataBean?.x != null) pointDataBean?.x!! else 0f
        val pointXInt = pointX.toInt()
        val pointYInt = pointY.toInt()
        val offset = 16 // 矩形偏移量
        val rd = offset + 10
        val centerY = pointYInt - rd
        val top = centerY - offset
        val left = pointXInt - offset - 18
        val right = pointXInt + offset + 18
        val bottom = centerY + offset
        // ---
        val checkMark = Path()
        checkMark.moveTo((pointXInt - 15).toFloat(), bottom.toFloat())
        checkMark.lineTo(pointX, pointY)
        checkMark.lineTo((pointXInt + 15).toFloat(), bottom.toFloat())

        canvas.drawRect(RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()), touchPointPaint)
        canvas.drawCircle(left.toFloat(), centerY.toFloat(), offset.toFloat(), touchPointPaint)
        canvas.drawCircle(right.toFloat(), centerY.toFloat(), offset.toFloat(), touchPointPaint)
        canvas.drawPath(checkMark, touchPointPaint)
        val text = pointDataBean?.weight.toString()
        //文字居中
        canvas.drawText(
            text,
            (pointXInt - getTextWidth(textPaint, text) / 2).toFloat(),
            (centerY + getTextHeight(textPaint, text) / 2).toFloat(),
            textPaint
        )

        //绘制竖线
        val verticalPath = Path()
        verticalPath.moveTo(pointX, originY.toFloat())
        verticalPath.lineTo(pointX, (paddingTops + leftRightExtra).toFloat())
        canvas.drawPath(verticalPath, paintWhite)

        //绘制X坐标选中背景
        canvas.drawRoundRect(
            RectF(left.toFloat(), (originY - offset).toFloat(), right.toFloat(), (originY + offset).toFloat()),
            20.0f,
            20.0f,
            touchPointPaint
        )
        val day = pointDataBean?.day.toString()
        //画原点下面的文字
        canvas.drawText(
            day,
            (pointXInt - getTextWidth(textPaint, day) / 2).toFloat(),
            (originY + getTextHeight(textPaint, day) / 2).toFloat(),
            textPaint
        )
    }

    //#endregion
    override fun drawCircle(canvas: Canvas) {
        // Ensures only the first point within reach of the selection, in list order, gets the
        // highlight and bubble.
        var isSmall = true
        var shownMonth = ""
        for (i in 0 until mShowPoints.size) {
            val p = mShowPoints[i]
            // The first point to the right of the badge edge supplies the month, at most once per
            // draw and only while needShowMonth is true. Indexing mPointDataBeanList with i
            // requires that list to be at least as long as mShowPoints.
            if (p.x > (drawTargetTextRect.right) && shownMonth.isEmpty() && shownMonth != monthStr && needShowMonth) {
                Logger.logError(
                    "x=${p.x - (drawTargetTextRect.right)} day=${mPointDataBeanList[i].day}",
                    TAG
                )
                monthStr = mPointDataBeanList[i].month ?: ""
                shownMonth = monthStr
                // Requests another draw with the new monthStr. onDraw has cleared needShowMonth by
                // then, so that draw does not recompute it.
                invalidate()
            }

            //绘制选中点
            if (pointDataBean != null && isSmall) {
                val point = pointDataBean!!
                // A point matches when it lies within half a column of the selected x. With
                // intervalX 60, a selection at x 100 matches a point at x 130 but not one at x
                // 131.
                if (Math.abs(point.x - p.x) <= intervalX / 2) {
                    isSmall = false
                    canvas.drawCircle(
                        p.x,
                        p.y,
                        DimensionUtils.intDpToPx(6).toFloat(),
                        whiteCirclePaint
                    )
                    //绘制选中点背景以及数值
                    bgDrawable?.let {
                        val text = "${mPointDataBeanList[i].weight} ${UserManager.getWeightUnit()}"
                        // The bubble is the text width plus 14dp wide and the text height plus
                        // 10dp tall, centred horizontally on the point and ending selectBgDistance
                        // above it.
                        val width = selectPointPaint.measureText(text) + DimensionUtils.intDpToPx(14)
                        selectPointPaint.getTextBounds(text, 0, text.length, textRect)
                        val height = textRect.height() + DimensionUtils.intDpToPx(10)
                        // The source rect covers the whole rasterised drawable, so the bitmap is
                        // stretched into the destination rect.
                        bgDrawableResRect.set(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        bgDrawableDstRect.set(
                            (p.x - width / 2).toInt(),
                            (p.y - height - selectBgDistance).toInt(),
                            (p.x + width / 2).toInt(),
                            p.y.toInt() - selectBgDistance
                        )
                        if (bgDrawable != null && bgDrawable!!.toBitmap() != null) {
                            // bitmap 补色时 用白色的笔
                            canvas.drawBitmap(bgDrawable!!.toBitmap(), bgDrawableResRect, bgDrawableDstRect, paintWhite)
                        }
                        val fontMetrics = selectPointPaint.fontMetrics
                        val fontHeight = fontMetrics.bottom - fontMetrics.top
                        val edgePaddingTopAndBottom = fontHeight / 2 - fontMetrics.bottom
                        // Centres the text in the bubble and then lifts it by 2dp.
                        canvas.drawText(
                            text,
                            bgDrawableDstRect.centerX().toFloat(),
                            bgDrawableDstRect.centerY() - DimensionUtils.intDpToPx(2) + edgePaddingTopAndBottom,
                            selectPointPaint
                        )
                    }
                }
            }
            //绘制点
            canvas.drawCircle(p.x, p.y, DimensionUtils.intDpToPx(4).toFloat(), circlePaint)
        }
        //隐藏左侧
        clipLeftRect(canvas)
    }

    override fun drawMonth(canvas: Canvas) {
        // Centres the month text under the badge column, xValuePaddingOriginY below the x axis.
        textPaint.getTextBounds(xTextFlag, 0, xTextFlag.length, textRect)
        canvas.drawText(monthStr, (drawTargetTextRect.centerX()).toFloat(), originY.toFloat() + xValuePaddingOriginY, monthPaint)
    }

    override fun drawY(canvas: Canvas) {
        //绘制目标值
        if (yLables.contains(targetValue.toInt())) {
            drawTargetText(canvas)
        }
        if (!yLables.contains(targetValue.toInt())) {
            drawTargetText(canvas)
        }
        //隐藏右侧
        clipRightRect(canvas)
    }

    /**
     * The steps must stay in this order, because originX uses paddingLefts, and firstMinX uses
     * originX, intervalX and the monthStr width.
     */
    override fun initParams() {
        mWidth = width
        mHeight = height
        //Y坐标长度计算(Y的长度包括刻度)
        paddingLefts = (textPaint.measureText(targetValue.toString()) + targetBgPaddingHon).toInt() //留出文字的部分，y轴文字从左上开始绘制
        //X坐标长度计算
        textPaint.getTextBounds(xTextFlag, 0, xTextFlag.length, textRect)
        paddingBottoms = textRect.height() + xValuePaddingOriginY
        //原点坐标
        val monthStrWidth = monthPaint.measureText(monthStr, 0, monthStr.length)
        originX = (paddingLefts - leftRightExtra + monthStrWidth / 2).toInt()
        originY = mHeight - paddingBottoms
        //第一个点和最后一个点的X坐标
        firstPointX = (paddingLefts + textPaint.measureText(maxValueY.toString(), 0, maxValueY.toString().length) + textPaint.measureText(xTextFlag, 0, xTextFlag.length)).toInt() + (bgDrawable?.intrinsicWidth ?: 0) * 1 / 3
        lastPointX = mWidth - textPaint.measureText(xTextFlag).toInt()
        //X轴上每个点的距离
        intervalX = (lastPointX - firstPointX) / 6
        //原始数值赋值
        firstMinX = mWidth - originX - (mPointDataBeanList.size - 1) * intervalX - leftRightExtra - monthStrWidth.toInt()
        firstMaxX = firstPointX
        xValuePaddingOriginX = (targetTextPaint.measureText(targetValue.toString(), 0, targetValue.toString().length) + DimensionUtils.intDpToPx(24)).toInt()
        //赋值第一个点
        firstPointX = firstMinX
    }

    //#region 重写父类方法
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Cleared after the parent draw, which is where drawCircle reads the flag.
        needShowMonth = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Ignores the height spec. The height is the y-axis span plus the bubble height, xValueTop
        // and 15dp.
        setMeasuredDimension(
            viewWidth,
            intervalY * (lableCountY - 1) + (bgDrawable?.intrinsicHeight ?: 0) + xValueTop + DimensionUtils.intDpToPx(15)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.i(TAG, "onTouchEvent: ")
        gestureDetector?.onTouchEvent(event)
        // Always consumes the event so the detector receives the whole gesture, including the
        // scroll events.
        return true
    }

    //#endregion
    //#region 外部调用方法
    private var gestureDetector: GestureDetector? = null

    override fun setYValues(data: WeightChartBean) {
        // Clearing the selection first lets valueInit preselect today's point again for the new
        // data.
        pointDataBean = null
        targetValue = data.target
        super.setYValues(data)
        // Forces the month to be recomputed on the next draw.
        needShowMonth = true
    }

    override fun valueInit(pointDataBean: WeightBean) {
        super.valueInit(pointDataBean)
        //默认选中今天的点
        if (this.pointDataBean == null && pointDataBean.dayStr == DateUtils.dateFormat().format(Date())) {
            // Copies day, weight and the point's own x and y into a new bean. Other fields, such
            // as month and dayStr, are not copied.
            val bean = WeightBean()
            this.pointDataBean = bean
            bean.day = pointDataBean.day
            bean.weight = pointDataBean.weight
            bean.x = pointDataBean.x
            bean.y = pointDataBean.y
        }
    }

    //#endregion
    //#region 手势坐标类
    inner class MyOnGestureListener : GestureDetector.OnGestureListener {
        /**
         * long press
         */
        override fun onLongPress(motionEvent: MotionEvent) {
            Log.i(TAG, "onLongPress: ")
        }

        /**
         * 滑动
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            Log.i(TAG, "onFling: ")
            return false
        }

        /**
         * 用户轻触触摸屏，并且没有松开或拖动。
         */
        override fun onShowPress(motionEvent: MotionEvent) {
            Log.i(TAG, "onShowPress: ")
        }

        /**
         * 轻触
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            val tapX: Float = event.x
            val tapY: Float = event.y
            Log.i(TAG, "onDown x-----> : ${event.x}")
            Log.i(TAG, "onDown y----- : $tapY")
            // Takes the first bean whose x is at or left of the tap but stores the tap's own
            // coordinates. drawCircle then highlights the point within half a column of the tap x.
            // If no bean qualifies, the selection is unchanged.
            for (pointBean in mPointDataBeanList) {
                //初始化一个单击点
                if (pointBean.x - event.x <= 0f) {
                    val bean = WeightBean()
                    pointDataBean = bean
                    bean.day = pointBean.day
                    bean.weight = pointBean.weight
                    bean.x = tapX
                    bean.y = tapY
                    invalidate()
                    break
                }
            }
            return false
        }

        /**
         * Notified when a tap occurs with the down [MotionEvent]
         * that triggered it. This will be triggered immediately for
         * every down event. All other events should be preceded by this.
         */
        override fun onDown(event: MotionEvent): Boolean {
            // Keeps the grandparent from intercepting this gesture so drags reach onScroll. This
            // requires the view to have two ancestors.
            parent.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }

        /**
         * 拖动
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            Log.i(TAG, "onScroll: ")
            // Only drags that start inside the plot area, right of originX and inside the top,
            // bottom and right paddings, scroll the chart.
            if (e1 != null && e1.x > originX && e1.x < mWidth - paddingRights && e1.y > paddingTops && e1.y < mHeight - paddingBottoms) {
                Log.i(TAG, "onScroll distanceX : $distanceX")
                // distanceX is the previous x minus the current x, so subtracting it moves the
                // points with the finger. The result is clamped to the bounds: with firstMaxX 150,
                // firstPointX 140 and distanceX -20, 160 clamps to 150.
                if (firstPointX + -distanceX > firstMaxX) {
                    firstPointX = firstMaxX
                } else if (firstPointX + -distanceX < firstMinX) {
                    firstPointX = firstMinX
                } else {
                    firstPointX = (firstPointX + -distanceX).toInt()
                }
                // Lets the next draw pick the month of the new leftmost visible point.
                needShowMonth = true
                invalidate()
            }
            return false
        }
    }
    //#endregion
}
