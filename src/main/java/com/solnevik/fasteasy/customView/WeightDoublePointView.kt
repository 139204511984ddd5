/*
 * Draws a weight-change chart for one DoublePontBean: a solid baseline along the bottom, a dashed
 * target line at a fixed fraction of the height with its label in a rounded badge at the right
 * edge, and the original weight text near the top right. Every onDraw rebuilds all paths from
 * scratch. When start or end weight is zero only a dot is drawn; otherwise a thick line runs from
 * the top-left to an end point chosen by comparing start, end and target weights. chartMoveTo and
 * chartLineTo keep the main line, an offset shadow line and the point list in step, and the point
 * list then outlines a gradient fill under the line.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.model.DoublePontBean
import units.DimensionUtils

class WeightDoublePointView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(ctx, attrs, defStyleAttr) {

    /**
     * Only read by the init block below, so changing it at runtime has no effect; when true at
     * construction the view gets a translucent grey background to show its bounds.
     */
    private var isDebug = false

    /**
     * onDraw rewinds these paths and the point list itself, so the resets here are extra and the
     * real effect is the invalidate that schedules a redraw with the new values.
     */
    var point: DoublePontBean = DoublePontBean(0f, 0f, "50kg", "60kg", 40f)
        set(value) {
            field = value
            path.reset()
            gradientPath.reset()
            points.clear()
            secondLinePath.reset()
            invalidate()
        }

    init {
        if (isDebug) {
            setBackgroundColor(Color.parseColor("#1a333333"))
        }
    }

    internal val lineWidth = DimensionUtils.intDpToPx(10) //线宽

    private val linePadding = DimensionUtils.intDpToPx(5) //折线的内边距
    private val points = mutableListOf<Point>() // 存储点的列表

    private val endWeightTopTarget = DimensionUtils.intDpToPx(10) //最终体重与目标体重不同时的纵向偏移
    /**
     * The shadow line is drawn this far below the main line, equal to lineWidth, which is 10dp.
     */
    private val secondLineDistance = lineWidth  //第二条阴影线的纵向偏移

    private val bgDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.bg_04c8d8_rd_9)
    }

    private val linePaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = lineWidth.toFloat()
            color = Color.parseColor("#F8F8F8")
            isAntiAlias = true
        }
    }

    private val chartPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#04C8DB")
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    internal val textPaint by lazy {
        Paint().apply {
            textSize = DimensionUtils.intDpToPx(12).toFloat()
            textAlign = Paint.Align.LEFT
            color = Color.WHITE
            isAntiAlias = true
        }
    }
    private val originalWeightPaint by lazy {
        Paint().apply {
            textSize = DimensionUtils.intDpToPx(12).toFloat()
            textAlign = Paint.Align.LEFT
            color = Color.parseColor("#989898")
            isAntiAlias = true
        }
    }

    private val path by lazy {
        Path()
    }

    private val gradientPath by lazy {
        Path()
    }

    private val secondLinePath by lazy {
        Path()
    }


    /**
     * The dashed target line sits this fraction of the height above the bottom edge: with a height
     * of 300 px, dashY = 300 - 80 = 220.
     */
    private val dashBottomRatio = 0.26666668f

    /**
     * 目标和最终体重 内边距
     */
    private val targetLeft = DimensionUtils.intDpToPx(6)
    private val targetTop = DimensionUtils.intDpToPx(2)

    private val textRect by lazy { Rect() }

    /**
     * Alternating 3dp dashes and 3dp gaps, starting 1 px into the pattern.
     */
    private val dash by lazy { DashPathEffect(floatArrayOf(DimensionUtils.intDpToPx(3).toFloat(), DimensionUtils.intDpToPx(3).toFloat()), 1f) }

    private val gradientPaint by lazy {
        Paint().apply {
            isAntiAlias = true

            style = Paint.Style.FILL // 填充样式
            shader = gradientShader // 设置渐变的 Shader
        }
    }

    /**
     * Built on first use of gradientPaint and then kept, so the vertical fade from translucent
     * cyan at the top to transparent at the bottom uses the measuredHeight of the first draw and
     * does not follow later size changes.
     */
    internal val gradientShader by lazy {

        val targetTextWidth = textPaint.measureText(point!!.target)

        val start = measuredWidth - (targetLeft * 2) - targetTextWidth - targetLeft - DimensionUtils.intDpToPx(14)
        LinearGradient(
            0.0f, 0.0f, 0f, measuredHeight.toFloat(), intArrayOf(Color.parseColor("#3304C8DB"), Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
    }

    /**
     * Adds the same vertex to the main line, to the shadow line shifted down by
     * secondLineDistance, and to points (truncated to whole pixels), which later outlines the
     * gradient fill.
     */
    private fun chartLineTo(x: Float, y: Float) {
        path.lineTo(x, y)
        secondLinePath.lineTo(x, y + secondLineDistance)
        points.add(Point(x.toInt(), y.toInt()))
    }

    private fun chartMoveTo(x: Float, y: Float) {
        path.moveTo(x, y)
        secondLinePath.moveTo(x, y + secondLineDistance)
        points.add(Point(x.toInt(), y.toInt()))
    }


    /**
     * Loaded once at construction; its height sets the stroke width of both chart lines, so the
     * non-null assertions in onDraw need this drawable to load.
     */
    val iconBitmap: Bitmap? = ContextCompat.getDrawable(context, R.drawable.icon_line_weight)?.toBitmap()

    init {
        points.clear()
    }

    private var shader: BitmapShader? = null

    private fun getShader(): BitmapShader? {
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_line_weight)

        //将Drawable转为bitmap
        val bitmap = drawable?.toBitmap() ?: return null

        //复用shader
        if (shader == null) {
            shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
        }

        return shader
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every frame starts from empty geometry; rewind clears the paths while keeping their
        // allocated storage.
        points.clear()
        path.rewind()
        secondLinePath.rewind()
        gradientPath.rewind()
        val targetTextWidth = textPaint.measureText(point!!.target)
        val fontMetrics = textPaint.fontMetrics
        val targetTextHeight = fontMetrics.bottom - fontMetrics.top


        // linePaint is shared by the baseline, dashed line, chart line and shadow, so it is
        // reconfigured before each stroke.
        linePaint.apply {
            pathEffect = null
            color = Color.parseColor("#F8F8F8")
            strokeWidth = DimensionUtils.intDpToPx(2).toFloat()
            shader = null
        }
        path.moveTo(0f, measuredHeight.toFloat())
        // The lines stop short of the right-hand badge: with width 400, label width 60, targetLeft
        // 12 and 14dp as 28 px, lineEndX = 400 - 60 - 24 - 28 = 288.
        val lineEndX = measuredWidth - targetTextWidth - (targetLeft * 2) - DimensionUtils.intDpToPx(14)
        path.lineTo(lineEndX, measuredHeight.toFloat())
        canvas.drawPath(path, linePaint)

        linePaint.apply {
            pathEffect = dash
            color = Color.parseColor("#04C8DB")
            shader = null
        }

        val dashY = measuredHeight - (measuredHeight * dashBottomRatio)
        path.rewind()
        path.moveTo(0f, dashY)
        path.lineTo(lineEndX, dashY)
        canvas.drawPath(path, linePaint)

        //虚线文字
        if (point != null) {

            // The badge spans the label width plus targetLeft on each side up to the right edge,
            // and is vertically centred on dashY with a height of the text height plus 2 *
            // targetTop.
            bgDrawable!!.setBounds(
                (measuredWidth - (targetLeft * 2) - targetTextWidth).toInt(),
                (dashY - (targetTop * 2 + targetTextHeight) / 2).toInt(),
                measuredWidth,
                ((targetTop * 2 + targetTextHeight) / 2 + dashY).toInt()
            )

            bgDrawable!!.draw(canvas)

            // The baseline works out to dashY + 3 * targetTop - targetTop, that is dashY + 2 *
            // targetTop, with the text inset by targetLeft inside the badge.
            canvas.drawText(
                point?.target!!, measuredWidth - (targetLeft * 2) - targetTextWidth + targetLeft, dashY - (targetTop * 2 + targetTextHeight) / 2
                        + targetTop + (targetTextHeight / 2) + targetTop + targetTop, textPaint
            )


            originalWeightPaint.getTextBounds(point!!.originalWeight, 0, point!!.originalWeight.length, textRect)

            val originalWeightFontMetrics = originalWeightPaint.fontMetrics
            val originalWeightHeight = originalWeightFontMetrics.bottom - originalWeightFontMetrics.top
            // Uses the same x as the target label; the baseline comes from half the glyph bounds
            // plus half the font height minus its descent, which keeps the text near the top edge.
            canvas.drawText(
                point?.originalWeight!!, measuredWidth - (targetLeft * 2) - targetTextWidth + targetLeft,
                (textRect.height() / 2) + (originalWeightHeight / 2 - originalWeightFontMetrics.bottom) ,
                originalWeightPaint
            )

        }


        // A zero start or end weight means there is no line to plot, so a 4dp-radius dot is drawn
        // 7dp below the top centre and the chart line and gradient are skipped.
        if (point!!.startWeight == 0f || point!!.endWeight == 0f) {
            canvas.drawCircle(measuredWidth/2f, DimensionUtils.intDpToPx(7).toFloat(), DimensionUtils.intDpToPx(4).toFloat(), chartPaint)
            return
        }
        //折线
        linePaint.apply {
            pathEffect = null
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            // Stroke width follows the icon bitmap height, so iconBitmap must be non-null once a
            // line is drawn.
            strokeWidth = iconBitmap!!.height.toFloat()
            strokeJoin = Paint.Join.ROUND
        }

        path.rewind()

        // This first vertex makes points non-empty, so the lastIndex read further down always has
        // an element.
        chartMoveTo(linePadding.toFloat(), linePadding.toFloat())

        // For a loss the line falls from the top-left: it ends 10dp above the dashed line if the
        // end weight is still above target, 10dp below it if under target, and on it if equal.
        if (point!!.startWeight > point!!.endWeight) {//减重
            gradientPath.moveTo(0f, measuredHeight.toFloat())
            if (point!!.endWeight> point!!.targetWeight){
                //最终比目标高
                chartLineTo(lineEndX, dashY  - endWeightTopTarget)
            }else if (point!!.endWeight< point!!.targetWeight){
                //最终比目标数值低
                chartLineTo(lineEndX, dashY + endWeightTopTarget)
            }else{
                chartLineTo(lineEndX, dashY  )
            }
        } else if (point!!.startWeight < point!!.endWeight) {//增重
            // For a gain a new subpath starts just above the dashed line and rises to the top
            // right; points also holds the earlier top-left vertex, so the fill outline passes
            // through it as well.
            gradientPath.moveTo(linePadding.toFloat(), dashY - linePadding)
            chartMoveTo(linePadding.toFloat(), dashY - linePadding)
            chartLineTo(lineEndX, linePadding.toFloat())

        } else {//体重恒定
            // With equal weights the line runs level along the top from the top-left vertex to
            // lineEndX.
            gradientPath.moveTo(0f, measuredHeight.toFloat())
            chartLineTo(lineEndX, linePadding.toFloat())

        }

        // Stroked with the cyan set for the dashed line, using round caps and joins.
        canvas.drawPath(path, linePaint)

        // The shadow reuses the stroke width but with butt caps and a mostly transparent cyan.
        linePaint.apply {
            pathEffect = null
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.BUTT
            color = Color.parseColor("#1A04C8DB")
            strokeWidth = iconBitmap!!.height.toFloat()

        }
        //二倍阴影
        canvas.drawPath(secondLinePath, linePaint)

        // 将所有点添加到梯度路径中
        for (point in points) {
            gradientPath.lineTo(point.x.toFloat(), point.y.toFloat())

        }

        // Dropping to the bottom under the last vertex, and then closing back to the start,
        // encloses the area under the line for the gradient fill.
        gradientPath.lineTo(points[points.lastIndex].x.toFloat(), measuredHeight.toFloat())


        gradientPath.close() // 关闭梯度路径以形成封闭区域
        // 绘制渐变区域
        canvas.drawPath(gradientPath, gradientPaint)

    }

    /**
     * Keeps the default View measurement, so the size comes entirely from the layout's measure
     * specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

}
