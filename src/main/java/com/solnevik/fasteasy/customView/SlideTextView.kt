/*
 * A text view that measures how far a finger moves horizontally between touch-down and release,
 * then reports a left or right slide to a listener. The distance is taken from raw screen x, so
 * the view's own position does not affect it.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.fasteasy.helpers.Logger

class SlideTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        paint.strokeWidth = 0.9f

    }

    private var downRawX: Float = 0f
    /**
     * Reset to zero on each DOWN, so a tap without movement after an earlier drag fires nothing.
     */
    private var dragDistance: Float = 0f
    private var listener: OnSlideListener? = null
    interface OnSlideListener {
        fun leftSlide()
        fun rightSlide()
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                dragDistance = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                dragDistance = event.rawX - downRawX
                Logger.logDebug("RX=" + downRawX + "====" + dragDistance)
            }
            MotionEvent.ACTION_UP -> {
                // Threshold is 100 px; for example, a drag from x=300 to x=180 gives dragDistance=-120 and
                // calls leftSlide. Anything between -100 and 100 fires nothing.
                if (dragDistance >= 100) {
                   listener?.rightSlide()
                }
                if (dragDistance <= -100) {
                    listener?.leftSlide()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancel applies the same 100 px threshold as UP; anything smaller fires
                // nothing.
                if (dragDistance >= 100) {
                    listener?.rightSlide()
                } else if (dragDistance <= -100) {
                    listener?.leftSlide()
                }
            }
        }
        // Consumes every event so the view keeps receiving MOVE, UP and CANCEL for the gesture.
        return true
    }

    /**
     * Passing null detaches the listener, and slides are then ignored.
     */
    fun setOnSlideListener(listener: OnSlideListener?) {
        this.listener = listener
    }

}
