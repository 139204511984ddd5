/*
 * Draws a weight line chart as a custom Android View, with a gradient fill under the line, a dot
 * at each point and axis labels. setYValues stores a WeightChartBean, sizes the Y scale from the
 * largest weight or the target, and requests layout. onLayout calls initParams, which derives the
 * origin, the first and last point X and the point spacing from the view width and measured text.
 * Each onDraw recomputes point coordinates, then draws day labels and axis, line and fill, Y
 * labels and month text in that order, with white rectangles painted over the margins. Subclasses
 * can replace the open drawing methods and the valueInit hook.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.model.WeightBean
import com.solnevik.fasteasy.model.WeightChartBean
import units.DimensionUtils
import java.util.Date

/**
 * 体重折线图 渐变区域 圆形标记等
 */
open class LineChartView : View {
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    /**
     * Kotlin runs the property initializers before this body, so each color attribute falls back
     * to the default declared below when the XML leaves it out.
     */
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {

        // A translucent background makes the view bounds visible while debugging.
        if (isDebug) {
            setBackgroundColor(Color.parseColor("#1a333333"))
        }
        mContext = context
        val array: TypedArray = ctx.obtainStyledAttributes(attrs, R.styleable.LineChartView)
        startColor = array.getColor(R.styleable.LineChartView_startColor, startColor)
        endColor = array.getColor(
            R.styleable.LineChartView_endColor,
            endColor
        )
        circleColor = array.getColor(
            R.styleable.LineChartView_circleColor,
            circleColor
        )
        lineColor = array.getColor(R.styleable.LineChartView_lineColor, lineColor)
        // The TypedArray must be recycled once every color is read.
        array.recycle()

    }

    private val TAG = "LineView"

    /**
     * 曲线平滑度
     */
    private val SMOOTHNESS = 0.5f

    /**
     * When true, clipLeftRect paints nothing and paintText uses a darker grey, so overdraw on the
     * left stays visible.
     */
    var isDebug = false
        private set

    /**
     * 左右空余
     */
    internal var leftRightExtra = 0
        private set

    /**
     * X轴Y坐标 Y轴X坐标
     */
    internal var originX = 0
    internal var originY = 0

    /**
     * 控件宽高
     */
    internal var mWidth = 0
    internal var mHeight = 0


    internal var paddingTops = 0
        private set
    internal var paddingRights = 0
        private set

    /**
     * x轴下端距离底部的距离  也可以设置padding
     */
    internal var xValueTop = DimensionUtils.intDpToPx(44)

    /**
     * X轴的刻度值
     */
    internal val xTextFlag = "12"

    /**
     * x轴最大和第一个
     */
    internal var firstPointX = 0 // 第一个点x位置
    internal var lastPointX = 0 // 最后一个点的x位置
    private var firstMinX: Int = 0 // 第一个点的x最小间距  整体往左移动的范围
    private var firstMaxX: Int = 0 // 整体往右移动的范围

    /**
     * Y轴的刻度最小值
     */
    internal var minValueY = 0F
        private set

    /**
     * Top of the Y scale; after setYValues it is a multiple of lableCountY - 1.
     */
    internal var maxValueY = 0

    internal var yTextFlag = "12"

    /**
     * Y label values from bottom to top, one per grid step.
     */
    internal val yLables = mutableListOf<Int>()

    var startColor = Color.parseColor("#3604C8DB")

    var endColor = Color.parseColor("#0004C8DB")

    var circleColor = Color.parseColor("#04C8DB")

    var lineColor = Color.parseColor("#04C8DB")

    /**
     * Points in drawing order; index i is placed at firstPointX + i * intervalX.
     */
    internal var mPointDataBeanList: List<WeightBean> = mutableListOf()

    /**
     * 线条阴影颜色
     */
    var shadowLineColor = 0

    /**
     * Horizontal pixels between neighbouring points; initParams replaces this default.
     */
    internal var intervalX = 130
    /**
     * Vertical pixels between Y labels, so the plot spans (lableCountY - 1) * intervalY pixels.
     */
    internal val intervalY = DimensionUtils.intDpToPx(30)

    internal var paddingLefts = dip2px(80)
    internal var paddingBottoms = 80
    internal var monthStr = ""
    /**
     * Distance below the X axis to the baseline of the day and month text.
     */
    internal var xValuePaddingOriginY = DimensionUtils.intDpToPx(30)
    internal val shadowLineTop = DimensionUtils.intDpToPx(6) //线的阴影的上机距离线条的距离
    /**
     * Text size in sp, so it follows the user's font scale, unlike textPaint's dp size.
     */
    internal val xyTextSize = sp2px(10)
    internal val lableCountY = 6

    /**
     * Measures the inked glyph bounds, which are usually smaller than the font's line height.
     */
    internal fun getTextHeight(paint: Paint, text: String): Int {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.height()
    }

    internal fun getTextWidth(paint: Paint, text: String): Int {
        return paint.measureText(text).toInt()
    }

    internal val textRect = Rect()

    internal val paintWhite by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            strokeWidth = 1f
            color = Color.parseColor("#B0B0B0")
        }
    }

    /**
     * x阴影
     */
    internal val paintWhiteShadow by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            strokeWidth = 1f
            color = Color.parseColor("#BFD6DA")
        }
    }

    // 圆环画笔
    internal val circlePaint by lazy {
        // Lazy paints read their color on first use, so circleColor and lineColor must be set
        // before the first draw to take effect.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 1f
            color = circleColor
        }
    }

    // 圆环画笔
    internal val whiteCirclePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            strokeWidth = 4f
            color = Color.WHITE
        }
    }

    private val testPointPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 1f
            color = Color.BLUE
        }
    }

    // 线条画笔
    internal val linePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 8f
            color = lineColor
        }
    }

    // 线条阴影画笔
    internal val lineShadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 8f
            color = shadowLineColor
        }
    }

    // 线条阴影区域画笔
    internal val lineShadowGradientPaint by lazy {

        // No color is set here because drawLine installs a new gradient shader on every pass.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            strokeWidth = 5f
        }

    }

    /**
     * 清除画布上的paint
     */
    internal val paintBack by lazy {
        // White fill used to paint over the margins after the line is drawn.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 1f
            color = Color.parseColor("#ffffff")
        }
    }

    /**
     * paintText only measures the width of "17" when centring day labels; the labels themselves
     * are drawn with textPaint.
     */
    private val paintText by lazy {
        /**
         * 坐标轴文字画笔
         */
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color =
                Color.parseColor(if (isDebug) "#333333" else "#B0B0B0")
            isAntiAlias = true            /**
             * 文字粗细效果
             */
            style = Paint.Style.FILL_AND_STROKE
            textAlign = Paint.Align.LEFT
            textSize = xyTextSize.toFloat()
        }
    }

    /**
     * The paths are reused and reset at the start of each drawLine, so no Path is allocated per
     * frame.
     */
    private val lineChartPath by lazy { Path() }
    private val lineChartShadowPath by lazy { Path() }
    private val lineChartShadowGradientPath by lazy { Path() }

    private val drawTargetTextRect by lazy { Rect() }

    /**
     * 坐标轴文字画笔
     */
    internal val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#B0B0B0")
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            textAlign = Paint.Align.LEFT
            textSize = DimensionUtils.intDpToPx(10).toFloat()
        }
    }

    /**
     * 月份画笔
     */
    internal val monthPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#B0B0B0")
            isAntiAlias = true            /**
             * 文字粗细效果
             */
            style = Paint.Style.FILL_AND_STROKE
            textAlign = Paint.Align.LEFT
            textSize = DimensionUtils.intDpToPx(10).toFloat()
        }
    }

    /**
     * 绘制坐标系的x轴
     */
    open fun drawXLine(canvas: Canvas) {
        // The axis runs at originY from originX to the right edge less paddingRights.
        var mPath1 = Path().apply {
            moveTo(originX.toFloat(), originY.toFloat())
            lineTo(
                (mWidth - paddingRights).toFloat(), originY.toFloat()
            )
        }


        canvas.drawPath(mPath1, paintWhite)
    }


    fun sp2px(sp: Int): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 sp at scale 2.75 gives 27.5
        // + 0.5 = 28.
        val scale: Float = context.resources.displayMetrics.scaledDensity;
        return (sp * scale + 0.5f).toInt()
    }


    internal var mContext: Context? = null


    /**
     * 设置体重数据并计算Y轴刻度
     */
    open fun setYValues(
        data: WeightChartBean
    ) {

        // Every value derived from earlier data is reset before the new list is scanned.
        maxValueY = 0
        monthStr = data.month
        mPointDataBeanList = data.list
        yLables.clear()

        val size = mPointDataBeanList.size
        for (i in 0 until size) {
            val bean = mPointDataBeanList[i]
            // Weights are truncated when stored, so 72.6 raises maxValueY to 72.
            val weight = bean.weight
            if (weight > maxValueY) {
                maxValueY = weight.toInt()
            }
        }

        // The target is included so a target above every weight still fits on the scale.
        if (data.target >= maxValueY) {
            maxValueY = data.target.toInt()
        }

        // The top is rounded up to the next multiple of lableCountY - 1, which is 5: 72 becomes 5
        // * 14 + 5 = 75, while 70 stays 70.
        if (maxValueY % (lableCountY - 1) != 0) {
            maxValueY =
                (lableCountY - 1) * (maxValueY / (lableCountY - 1)) + (lableCountY - 1)
        }

        var yVal = 0
        // With a top of 75 the labels are 0, 15, 30, 45, 60, 75.
        for (i in 0 until lableCountY) {
            yLables.add(yVal)
            yVal += (maxValueY / (lableCountY - 1))
        }

        // Layout must run again because initParams measures monthStr and the text of maxValueY.
        requestLayout()

    }


    /**
     * 绘制坐标系的y轴  10 20 30  画布的y轴是向下的 绘制相反
     */
    open fun drawY(canvas: Canvas) {

        val fontMetrics = textPaint.fontMetrics
        val bottom = fontMetrics.bottom
        val top = fontMetrics.top
        // Shifts the baseline so the text is centred on the label's Y: top -30 and bottom 8 give
        // 19 - 8 = 11 px downward.
        val baselineOffset = (bottom - top) / 2 - bottom


        for (i in 0 until lableCountY) {

            if (yLables.lastIndex < i) {
                continue
            }
            // Label i sits i * intervalY above mHeight - paddingBottoms, which equals originY, so
            // label 0 lines up with the X axis and with a weight of 0 in getPoints.
            canvas.drawText(
                yLables.get(i).toString(),
                originX.toFloat(),
                mHeight - paddingBottoms - leftRightExtra - i * intervalY + baselineOffset,
                textPaint
            )
        }

        /**
         * 用背景色覆盖右侧区域,遮住超出的线条和圆点
         */
        clipRightRect(canvas)

    }

    open fun drawMonth(canvas: Canvas) {
        textPaint.getTextBounds(xTextFlag, 0, xTextFlag.length, textRect)
        val bottom = monthPaint.getFontMetrics().bottom
        val top = monthPaint.getFontMetrics().top
        val bottom1 = monthPaint.fontMetrics.bottom
        // The month shares its baseline with the day labels and starts at originX, left of the
        // first point.
        canvas.drawText(
            monthStr,
            originX.toFloat(),
            originY + xValuePaddingOriginY.toFloat(),
            monthPaint
        )
    }

    private fun drawX(canvas: Canvas) {

        drawXLine(canvas)

        var size = mPointDataBeanList.size
        for (i in 0 until size) {
            val pointDataBean = mPointDataBeanList[i]
            // dayStr is parsed with DateUtils.dateFormat and reformatted as a day of month; a null
            // parse result falls back to the current date, and an exception falls back to bean.day
            // or an empty string.
            var dayLabel = try {
                val imDateFormat = DateUtils.dateFormat()
                val date = imDateFormat.parse(pointDataBean.dayStr ?: "")
                DateUtils.dayOfMonthFormat().format(date ?: Date())
            } catch (e: Exception) {
                pointDataBean.day ?: ""
            }
            // Each label is shifted left by half the width of a two-digit sample, which roughly
            // centres it under its point.
            canvas.drawText(
                dayLabel,
                ((firstPointX + i * intervalX) - getTextWidth(
                    paintText,
                    "17"
                ) / 2).toFloat(),
                (originY + xValuePaddingOriginY).toFloat(),
                textPaint
            )
        }
    }


    /**
     * 获得每个点的坐标
     */
    internal val mShowPoints = mutableListOf<PointF>()

    private fun getPoints() {
        mShowPoints.clear()
        val maxY = maxValueY
        // Pixels per unit of weight: with intervalY 90 px, a top of 75 and minValueY 0, ratio =
        // 450 / 75 = 6.
        var ratio = ((lableCountY - 1) * intervalY) / (maxY - minValueY)
        var size = mPointDataBeanList.size
        for (i in 0 until size) {
            val pointDataBean = mPointDataBeanList[i]
            val value = pointDataBean.weight
            // 计算每个点的坐标
            val startX = firstPointX + i * intervalX
            // A weight of 60 with ratio 6 lands 360 px above the axis; the minValueY term shifts
            // the scale when the minimum is not zero.
            val startY = (mHeight - paddingBottoms - leftRightExtra - value * ratio + minValueY * ratio).toInt()
            // The coordinates are written back onto the bean before valueInit, so a subclass hook
            // sees each point's screen position.
            pointDataBean.x = startX.toFloat()
            pointDataBean.y = startY.toFloat()
            valueInit(pointDataBean)
            mShowPoints.add(PointF(startX.toFloat(), startY.toFloat()))
        }
    }

    open fun valueInit(pointDataBean: WeightBean) {}


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The requested height is ignored; at density 3 the height is 5 * 90 + 132 + 45 = 627 px.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            intervalY * (lableCountY - 1) + xValueTop + DimensionUtils.intDpToPx(15)
        )
    }

    public override fun onDraw(canvas: Canvas) {
        Log.i(TAG, "onDraw: ")
        // Points are recalculated on each draw so they follow the latest layout values.
        getPoints()
        drawX(canvas)

        // drawLine ends by painting white left of originX, and drawY ends by painting the right
        // margin, so whatever was drawn earlier in those strips is covered.
        drawLine(canvas)


        drawY(canvas)

        drawMonth(canvas)
    }


    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Geometry is derived before the superclass layout, using the current width and height.
        initParams()
        super.onLayout(changed, left, top, right, bottom)
    }

    open fun initParams() {
        mWidth = width
        mHeight = height

        /**
         * 左
         */
        paddingLefts = 0

        /**
         * 下
         */
        textPaint.getTextBounds(xTextFlag, 0, xTextFlag.length, textRect)
        // The origin sits above the day labels by the height of "12" plus their offset.
        paddingBottoms = textRect.height() + xValuePaddingOriginY

        /**
         * 原点x为y轴文字占位   Y轴文字左方剧中
         */
        var monthTextWidth=monthPaint.measureText(monthStr,0, monthStr.length)
        // With paddingLefts and leftRightExtra at 0, originX is half the month text width.
        originX = (paddingLefts - leftRightExtra + monthTextWidth / 2).toInt()
        originY = mHeight - paddingBottoms

        var valueLable = maxValueY.toString()
        var textWidth = textPaint.measureText(
            valueLable,
            0,
            valueLable.length
        )

        // The first point is placed after the widths of the top label, "12" and the month text
        // added together.
        textWidth = (paddingLefts + textWidth + textPaint.measureText(
            xTextFlag,
            0,
            xTextFlag.length
        ) + monthTextWidth)

        firstPointX = textWidth.toInt()


        lastPointX = (mWidth - textPaint.measureText(xTextFlag).toInt())
        // The span is split into six gaps, so points 0 to 6 exactly fill it: width 1080,
        // firstPointX 180 and a "12" width of 60 give lastPointX 1020 and intervalX 140. Further
        // points fall past the right edge.
        intervalX = (lastPointX - firstPointX) / 6
        firstMinX =
            mWidth - originX - (mPointDataBeanList.size - 1) * intervalX - leftRightExtra - monthTextWidth.toInt()
        firstMaxX = firstPointX
    }


    internal fun clipLeftRect(canvas: Canvas) {
        if (!isDebug) {
            // SRC_OVER is the normal blend mode, so this plainly paints opaque white over the
            // strip left of originX.
            paintBack.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            val rect = RectF(
                0f, 0f, originX.toFloat(), mHeight.toFloat()
            )
            canvas.drawRect(rect, paintBack)
        }
    }


    internal fun clipRightRect(canvas: Canvas) {
        // Covers the strip from mWidth - paddingRights to the right edge.
        paintBack.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        val rect = RectF(
            (mWidth - paddingRights).toFloat(),
            0F,
            mWidth.toFloat(),
            mHeight.toFloat()
        )
        canvas.drawRect(rect, paintBack)
    }

    /**
     * 最后一个点额外绘制较大的外侧圆点
     */
    open fun drawCircle(canvas: Canvas) {

        for (index in mShowPoints.indices) {

            val pointF = mShowPoints[index]

            // The last point gets a 5 dp ring under its 4 dp dot, leaving a 1 dp halo.
            if (index == mShowPoints.lastIndex) {
                canvas.drawCircle(
                    pointF.x,
                    pointF.y,
                    DimensionUtils.intDpToPx(5).toFloat(),
                    paintWhiteShadow
                )
            }
            canvas.drawCircle(pointF.x, pointF.y, DimensionUtils.intDpToPx(4).toFloat(), circlePaint)

        }
    }

    /**
     * 绘制穿过点的直线
     */
    private fun drawLine(canvas: Canvas) {

        // The indexing below needs at least one point.
        if (mShowPoints.isEmpty()) return
        lineChartPath.reset()
        lineChartShadowPath.reset()
        lineChartShadowGradientPath.reset()
        lineChartPath.moveTo(mShowPoints[0].x, mShowPoints[0].y)
        lineChartShadowPath.moveTo(mShowPoints[0].x, mShowPoints[0].y + shadowLineTop)
        // The fill path starts on the axis under the first point and rises to it, so it can be
        // closed back down to the axis at the end.
        lineChartShadowGradientPath.moveTo(mShowPoints[0].x, originY.toFloat())
        lineChartShadowGradientPath.lineTo(mShowPoints[0].x, mShowPoints[0].y)
        // minY ends as the topmost point, and the gradient starts there so the strongest color
        // sits at the peak.
        var minY = originY.toFloat()
        var maxX = 0f
        for (i in mShowPoints.indices) {
            val point = mShowPoints[i]
            if (point.x > maxX) {
                maxX = point.x
            }
            if (point.y < minY) {
                minY = point.y
            }
            lineChartPath.lineTo(point.x, point.y)
            lineChartShadowPath.lineTo(point.x, point.y + shadowLineTop)
            lineChartShadowGradientPath.lineTo(point.x, point.y)
        }
        // Both ends share maxX, so the gradient is vertical; it runs from startColor at the peak
        // to endColor at the axis, and CLAMP keeps the edge colors beyond that range.
        lineShadowGradientPaint.shader = LinearGradient(
            maxX,
            minY,
            maxX,
            originY.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        // Dropping to the axis under the last point closes the area beneath the line.
        lineChartShadowGradientPath.lineTo(mShowPoints[mShowPoints.lastIndex].x, originY.toFloat())
        lineChartShadowGradientPath.close()
        // The fill is drawn after the line and so lies over it, and the dots come after both.
        canvas.drawPath(lineChartPath, linePaint)
        canvas.drawPath(lineChartShadowGradientPath, lineShadowGradientPaint)
        drawCircle(canvas)
        clipLeftRect(canvas)
    }


    /**
     * 贝塞尔曲线绘制图表   只是拟合的曲线  数据点转折位置数值没有明显变化
     */
    private fun drawCubeLine(canvas: Canvas) {
        val preFirstP = PointF()
        val preLastP = PointF()
        lineChartPath.moveTo(mShowPoints[0].x, mShowPoints[0].y)
        for (i in 0 until mShowPoints.size - 1) {
            val current = mShowPoints[i]
            val next = mShowPoints[i + 1]


            canvas.drawCircle(current.x, current.y, 10F,
                circlePaint)

            // Both control points sit at the horizontal midpoint, at the current and next point's
            // heights, so each segment leaves and enters its points horizontally.
            val midPointX = (current.x + next.x) / 2
            var midPointP1 = PointF()
            var midPointP2 = PointF()
            // 第一个控制点与当前点同高
            midPointP1.y = current.y
            midPointP1.x = midPointX
            // 第二个控制点与下一个点同高
            midPointP2.y = next.y
            midPointP2.x = midPointX
            lineChartPath.cubicTo(
                midPointP1.x, midPointP1.y, midPointP2.x, midPointP2.y,
                next.x, next.y
            )
            canvas.drawPath(lineChartPath, linePaint)
        }
        paintBack.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        val rect = RectF(
            0f, 0f, originX.toFloat(), mHeight.toFloat()
        )
        canvas.drawRect(rect, paintBack)
    }


    fun dip2px(dp: Int): Int {
        // Rounds like sp2px but uses the display density without font scaling.
        return (dp * context.resources.displayMetrics.density + 0.5).toInt()
    }


}
