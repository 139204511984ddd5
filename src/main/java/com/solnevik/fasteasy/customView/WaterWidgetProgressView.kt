/*
 * Keeps a progress value and maximum for a circular water ring on a fixed 112dp square view.
 * drawProgress renders a light track circle and a blue arc that grows clockwise from twelve
 * o'clock in proportion to progress over maximum. Its geometry comes from mViewSize, which only
 * onMeasure sets. getBitmapPic separately paints a light ring into a new 112dp bitmap, independent
 * of the view's measured size.
 */
package com.solnevik.fasteasy.customView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import me.simple.ktx.dp

class WaterWidgetProgressView(context: Context, val attributeSet: AttributeSet?=null) : View(context,attributeSet) {
    private var ringWidth = 10f

    private var mProgress = 0
    private var mViewSize = 0
    private var mMaxProgress = 100

    private fun drawProgress(canvas: Canvas) {

        val secondColor = Color.parseColor("#E4F5FF")
        val mainColor = Color.parseColor("#3FB9FF")
        // Converts the stroke to 10dp on each call; getBitmapPic also reads ringWidth, so its
        // stroke stays at the raw 10 until this line has run.
        ringWidth = 10f.dp
        val trackPaint = Paint().apply {
            isAntiAlias = true
            color = secondColor
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
        }

        val progressPaint = Paint().apply {
            isAntiAlias = true
            color = mainColor
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
            strokeCap = Paint.Cap.ROUND
        }

        // The radius is inset by half the stroke so the stroke stays inside the bounds: with size
        // 112 and stroke 10, radius 51 around 56 reaches exactly 112.
        canvas.drawCircle(
            (mViewSize / 2).toFloat(),
            (mViewSize / 2).toFloat(),
            (mViewSize / 2).toFloat() - ringWidth / 2, trackPaint
        )

        val sweep: Float

        // Guards against dividing by zero, in which case no arc is drawn; 30 of 120 gives a 90
        // degree sweep.
        if (mMaxProgress > 0) {
            sweep = mProgress * 360f / mMaxProgress
        } else {
            sweep = 0f
        }


        // A start angle of -90 begins at the top, and a positive sweep runs clockwise; the rect
        // uses the same half-stroke inset as the track so the arc lies on it.
        canvas.drawArc(
            RectF(
                ringWidth / 2,
                ringWidth / 2,
                (mViewSize - ringWidth / 2),
                (mViewSize - ringWidth / 2)
            ), -90f, sweep, false, progressPaint
        )
    }

    fun getBitmapPic():Bitmap{
        var bitmap = Bitmap.createBitmap(112.dp, 112.dp, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(bitmap)
        var paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#E4F5FF")
        paint?.style = Paint.Style.STROKE
        paint.strokeWidth = ringWidth

        canvas.drawCircle(56f.dp,56f.dp,56f.dp,paint)
        return bitmap
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }

    /**
     * Both sides are fixed at 112dp whatever the parent allows, so the max is always 112dp and the
     * view is square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var viewWidth = 112.dp
        var viewHeight = 112.dp
        mViewSize = Math.max(viewWidth, viewHeight)

        setMeasuredDimension(mViewSize, mViewSize)


    }


    /**
     * Values are stored unchecked. postInvalidate queues a redraw and may be called off the UI
     * thread.
     */
    fun setProgress(progress: Int, maxProgress: Int) {
        mProgress = progress
        mMaxProgress = maxProgress
        postInvalidate()
    }
}
