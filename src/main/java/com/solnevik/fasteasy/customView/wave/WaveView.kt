package com.solnevik.fasteasy.customView.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * Water filling the view from the bottom to waterLevelRatio of its height. Its surface is two sine
 * waves of one view width each, the rear one lighter and a quarter wave ahead, shifted sideways by
 * waveShiftRatio of a wavelength; amplitudeRatio is the wave height as a fraction of the view
 * height. Nothing is drawn until isShowWave is set. WaveHelper animates the three ratios by name.
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var waveShiftRatio = 0f
        set(value) {
            field = value
            invalidate()
        }
    var waterLevelRatio = 0f
        set(value) {
            field = value
            invalidate()
        }
    var amplitudeRatio = 0.05f
        set(value) {
            field = value
            invalidate()
        }
    var isShowWave = false
        set(value) {
            field = value
            invalidate()
        }

    private val frontPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3FB9FF") }
    private val rearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#663FB9FF") }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        if (!isShowWave || width == 0) return
        drawWave(canvas, rearPaint, waveShiftRatio + 0.25f)
        drawWave(canvas, frontPaint, waveShiftRatio)
    }

    private fun drawWave(canvas: Canvas, paint: Paint, shift: Float) {
        val level = height * (1 - waterLevelRatio)
        val amplitude = height * amplitudeRatio
        path.reset()
        path.moveTo(0f, height.toFloat())
        for (x in 0..width step 4) {
            path.lineTo(x.toFloat(), level + amplitude * sin(2 * PI * (x.toFloat() / width + shift)).toFloat())
        }
        path.lineTo(width.toFloat(), level + amplitude * sin(2 * PI * (1 + shift)).toFloat())
        path.lineTo(width.toFloat(), height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
