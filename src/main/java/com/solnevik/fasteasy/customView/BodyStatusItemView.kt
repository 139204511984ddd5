/*
 * Custom FrameLayout row that inflates item_bodystate_view and shows one BodyStatusResp: a mood
 * icon, the recorded time, the status text and a round marker in a fixed colour. The text and icon
 * views keep the layout's defaults until setData is called.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.ImageLoader
import com.solnevik.fasteasy.model.resp.BodyStatusResp

class BodyStatusItemView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(ctx, attrs, defStyleAttr) {

    companion object {
        /**
         * Indexed by mood minus one, so mood 1 maps to the first icon and mood 5 to the last.
         */
        val items = listOf(
            R.drawable.icon_mood_ok,
            R.drawable.icon_mood_good,
            R.drawable.icon_mood_great,
            R.drawable.icon_mood_hard,
            R.drawable.icon_mood_exhausted
        )
    }

    /**
     * Resolved lazily on first use in setData, after init has inflated the layout.
     */
    private val moodImage by lazy { findViewById<ImageView>(R.id.moodImage)!! }
    private val bodyStateTv by lazy { findViewById<TextView>(R.id.bodyStateTv)!! }
    private val createTimeTv by lazy { findViewById<TextView>(R.id.createTimeTv)!! }
    private val pointFlagView by lazy { findViewById<View>(R.id.pointFlagView)!! }
    init {
        inflate(ctx, R.layout.item_bodystate_view, this)
    }

    fun setData(data: BodyStatusResp) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(ColorStateList.valueOf(Color.parseColor("#00D47A")))
        pointFlagView.background = drawable

        // A null, zero or out-of-range mood falls back to index 0. For example, mood 3 gives index
        // 2, while mood 6 or null gives 0, the first icon.
        val moodIndex = if ((data.mood ?: 0) - 1 >= 0 && (data.mood ?: 0) - 1 <= items.lastIndex) {
            (data.mood ?: 0) - 1
        } else {
            0

        }
        ImageLoader.loadResourceInto(moodImage, items[moodIndex])
        createTimeTv.text = data.time
        bodyStateTv.text = data.status.toString()
    }
}
