/*
 * Draws a horizontal BMI scale for the range 15 to 40, with a point indicator bitmap above it,
 * made of six coloured segments with their boundary labels underneath. onDraw lays out the
 * segments left to right and records each label's box in textRectes. It then uses those boxes to
 * place the indicator for currentBmi, so the scale must be laid out before the indicator in the
 * same pass. Setting currentBmi clamps the value and triggers a redraw. onMeasure sizes the height
 * to fit the indicator, bar and one text line.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.solnevik.fasteasy.R
import units.DimensionUtils

class BMIView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null,defStyleAttr:Int =0) :
    View(ctx, attrs,defStyleAttr) {

    /**
     * Fixed width of the first segment (15 to 16). It is not scaled by bmiWidth like the other
     * segments.
     */
    private val unitMin: Int = DimensionUtils.intDpToPx(20)

    /**
     * Gap between adjacent segments. Every boundary label except the first and last is centred in
     * one of these gaps.
     */
    private val perValueDivider: Int = DimensionUtils.intDpToPx(6)
    private val bmiHeight = DimensionUtils.intDpToPx(12)
    private val textTop = DimensionUtils.intDpToPx(16)
    private val maxValue = 40
    private val minValue = 15
    /**
     * Clamps to the scale and redraws, so 12 becomes 15 and 45 becomes 40.
     */
    var currentBmi = 15f
        set(value) {
            field=if(value<minValue) minValue.toFloat()
            else if(value>maxValue) maxValue.toFloat() else value
            invalidate()
        }
    /**
     * Number of coloured segments. It is also the key under which the last label's box is stored
     * in textRectes.
     */
    private  val valueDistanceNumber =6
    /**
     * Width of each segment in BMI units, matching its span: 16 to 18.5 is 2.5 and 18.5 to 25 is
     * 6.5. Index 0 is never read, because the first segment uses unitMin instead.
     */
    private val perDividerIncrease = floatArrayOf(1f,2.5f,6.5f,5f,5f,5f)
    private val colors = intArrayOf(
        Color.parseColor("#2D6EFE"),
        Color.parseColor("#40AEFF"),
        Color.parseColor("#49D7A1"),
        Color.parseColor("#FAD717"),
        Color.parseColor("#F7A93D"),
        Color.parseColor("#F4595A")
    )

    private val bmiPaint: Paint by lazy {
        Paint().apply {
            strokeCap = Paint.Cap.ROUND
            strokeWidth = bmiHeight.toFloat()
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }
    /**
     * texts and textFloat are parallel, so index i gives both the label and its numeric value.
     */
    private val texts = listOf<String>("15", "16", "18.5", "25", "30", "35", "40")
    private val textFloat = floatArrayOf(15f, 16f, 18.5f, 25f, 30f, 35f, 40f)
    private val textPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#ff989898")
            textSize = DimensionUtils.intDpToPx(12).toFloat()
            textAlign=Paint.Align.CENTER
        }
    }

    private val rect = RectF()
    private val textRect = Rect()
    /**
     * Label boxes keyed 0 to 6. They are filled during onDraw and read back to position the
     * indicator.
     */
    private val textRectes = SparseArray<RectF>()
    /**
     * Null when the drawable cannot be loaded; the bar then starts at y 0 and no indicator is
     * drawn.
     */
    private val indicator: Bitmap? by lazy { ContextCompat.getDrawable(context,R.drawable.icon_bmi_indicator)?.toBitmap()}
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val indicatorHeight=indicator?.height?:0
        // Width of one BMI unit. For example, if 500 px remain after removing unitMin and six
        // gaps, this gives 500 / 25 = 20 px per unit.
        val bmiWidth = (measuredWidth - unitMin - (valueDistanceNumber)*perValueDivider )/(maxValue-minValue).toFloat()
        // First segment, starting one gap in from the left edge, just below the indicator.
        rect.set(
            perValueDivider.toFloat(),
            indicatorHeight.toFloat(),
            perValueDivider + unitMin.toFloat(),
            indicatorHeight + bmiHeight.toFloat()
        )
        for ( i in  0 until valueDistanceNumber){
            if(i<=colors.lastIndex){
                bmiPaint.color = colors[i]
                canvas.drawRoundRect(
                    rect,
                    DimensionUtils.intDpToPx(6).toFloat(),
                    DimensionUtils.intDpToPx(6).toFloat(),
                    bmiPaint
                )
            }
            if(i <= texts.lastIndex){
                //文字
                val fontMetrics = textPaint.fontMetrics
                val textWidth = textPaint.measureText(texts[i])

                // The "15" label is pinned flush left at x 0 rather than centred on a gap.
                if (i == 0){
                    textRect.set(0, textTop + indicatorHeight + bmiHeight, textWidth.toInt(), (textTop + indicatorHeight + bmiHeight + fontMetrics.descent - fontMetrics.ascent).toInt())
                    textRectes.put(i, RectF(textRect))
                }else{
                    // Centres label i on the gap before segment i, whose centre is rect.left -
                    // perValueDivider / 2.
                    textRect.set((rect.left  - perValueDivider - textWidth / 2).toInt(), indicatorHeight + textTop + bmiHeight, (rect.left + textWidth / 2).toInt(), (textTop + indicatorHeight + bmiHeight + fontMetrics.descent - fontMetrics.ascent).toInt())
                    textRectes.put(i, RectF(textRect))
                }

                // Baseline chosen so the glyphs are vertically centred in textRect.
                canvas.drawText(texts[i],textRect.centerX().toFloat(), textRect.centerY() - fontMetrics.bottom / 2 - fontMetrics.top / 2,textPaint)
            }
            // Moves rect one gap right and widens it to the next segment's share; this is skipped
            // after the last segment.
            if(i !=valueDistanceNumber-1){
                val perWidth = if(i+1<=perDividerIncrease.lastIndex){
                    perDividerIncrease[i+1]
                }else {
                    1f
                }*bmiWidth
                rect.set(
                    rect.right + perValueDivider ,
                    indicatorHeight.toFloat()  ,
                    rect.right+perValueDivider+ perWidth,
                    indicatorHeight + bmiHeight.toFloat()
                )
            }
        }

        val fontMetrics = textPaint.fontMetrics
        val textWidth = textPaint.measureText(texts[texts.lastIndex])

        // The "40" label is placed flush against the right edge.
        textRect.set(measuredWidth - textWidth.toInt(), indicatorHeight + bmiHeight + textTop, measuredWidth, (indicatorHeight + textTop + bmiHeight + fontMetrics.descent- fontMetrics.ascent).toInt())
        textRectes.put(valueDistanceNumber, RectF(textRect))

        canvas.drawText(texts[texts.lastIndex],textRect.centerX().toFloat(), textRect.centerY() - fontMetrics.bottom / 2 - fontMetrics.top / 2,textPaint)

        //三角

        indicator?.also {indicator->
            if(currentBmi ==minValue.toFloat())
            {
                // At the minimum BMI the indicator sits at the far left, at x 0.
                canvas.drawBitmap(indicator,0f,0f,textPaint)

            }else{
                var targetIndex = 1
                var exact = false
                // Finds the first label value that is at or above currentBmi. Because the value is
                // above 15 here, index 0 never matches, so targetIndex - 1 is always a valid
                // index.
                for (index in 0..textFloat.lastIndex) {
                    if (currentBmi < textFloat[index]) {
                        targetIndex = index
                        break
                    }
                    if (currentBmi == textFloat[index]) {
                        targetIndex = index
                        exact = true
                        break
                    }
                }
                // An exact match centres on that label. Otherwise the code interpolates across the
                // space between the neighbouring labels. For 22, the neighbours are 18.5 and 25,
                // so the indicator sits 3.5 / 6.5 ≈ 54% of the way from the right edge of "18.5"
                // to the left edge of "25".
                val positionX = if(exact){
                    textRectes.get(targetIndex).centerX()
                } else{
                    val left = textRectes.get(targetIndex-1)
                    val right = textRectes.get(targetIndex)
                    /* (右边.x-左边.x)*(当前数值-左边数值）/(右边的数值-左边的数值)+  左边.x*/
                    (right.left-left.right)*
                            (currentBmi-textFloat[targetIndex-1])/(textFloat[targetIndex]-textFloat[targetIndex-1]) +
                            textRectes.get(targetIndex-1).right
                }
                // Offsets by half the bitmap width so the bitmap is centred on positionX.
                canvas.drawBitmap(indicator,positionX-indicator.width/2,0f,textPaint)
            }

        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val fontMetrics = textPaint.fontMetrics
        // Keeps the width from the spec and sets the height to bar + label gap + one text line +
        // indicator height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),bmiHeight+ textTop + (fontMetrics.descent-fontMetrics.ascent).toInt()+(indicator?.height?:0))
    }
}
