/*
 * Renders a vertical timeline of fasting records, one inflated item row per FastRecord. Each
 * setData call discards the old rows and rebuilds them all. Each row shows the title, an optional
 * mood icon, the duration as styled hours and minutes, and the start and end text. Its background
 * depends on fast_status. Tapping a row records a report source and opens EditFastingActivity for
 * that record. The two backgrounds are created lazily, once per view, and the same instances are
 * handed to every row.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.AppConstants
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.EditFastingActivity
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.resp.FastRecord
import units.DimensionUtils
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible

class TimeLineFastingRecordView : LinearLayout {
    private val blueBg: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_mine_fasting_bg)
    }

    /**
     * Rounded gray shape with 24dp corners, built on first use; this single object becomes the
     * background of every row whose fast_status is not true.
     */
    private val grayBg: GradientDrawable by lazy {
        GradientDrawable().apply {
            color = ColorStateList.valueOf(Color.parseColor("#c5c5c5"))
            cornerRadius = DimensionUtils.intDpToPx(24).toFloat()
        }
    }

    constructor(ctx: Context) : super(ctx, null)
    constructor(ctx: Context, set: AttributeSet?) : super(ctx, set)
    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int) : super(ctx, set, defStyleAttr) {
        orientation = VERTICAL
    }

    /**
     * Inflates with attachToRoot false, so the item root keeps its layout params and addView in
     * setData attaches it.
     */
    private fun createChildView() = LayoutInflater.from(context).inflate(R.layout.item_fasting_record, this, false)

    fun setData(data: List<FastRecord>){
        // Clearing first keeps repeated calls from stacking duplicate rows; an empty list leaves
        // the view with no children.
        removeAllViews()
        // Set here as well because only the three-argument constructor sets vertical orientation.
        orientation = VERTICAL
        for (v in data) {
            val child = createChildView()
            addView(child)
            child.run {
                // These lookups throw if item_fasting_record lacks any of these ids.
                val fastingStartTimeTv = findViewById<TextView>(R.id.fastingStartTimeTv)!!
                val fastingTimeTv = findViewById<TextView>(R.id.fastingTimeTv)!!
                val startTimeTv = findViewById<TextView>(R.id.startTimeTv)!!
                val endTimeTv = findViewById<TextView>(R.id.endTimeTv)!!
                val bg = findViewById<View>(R.id.bg)!!
                // Captures this iteration's record, so each row opens its own entry; a null title
                // becomes "" and a null id becomes -1.
                singleClick {
                    ReportHelper.from = "时间轴"
                    EditFastingActivity.start(context, v.title?:"", v.id?:-1)
                }
                with(v) {
                    val emojiImg = findViewById<ImageView>(R.id.emojiImg)!!
                    fastingStartTimeTv.text = title
                    val mood = mood ?: 0
                    // Mood is one-based: null or 0 hides the icon, 3 shows moodIcons[2], and
                    // out-of-range values hide it. invisible keeps the icon's space, so text does
                    // not shift.
                    if (mood > 0 && mood - 1 in AppConstants.moodIcons.indices) {
                        emojiImg.setImageResource(AppConstants.moodIcons[mood - 1])
                        emojiImg.visible()
                    } else {
                        emojiImg.invisible()
                    }
                    // A null fast_status counts as false and gets the gray background.
                    if (fast_status == true) {
                        bg.setBackground(blueBg)
                    } else {
                        bg.setBackground(grayBg)
                    }
                    // Builds text such as "16 hours 30 mins" from the localized labels, with the
                    // numbers bold at 26sp and the labels at 16sp; a missing part shows "0".
                    SpanUtils.with(fastingTimeTv)
                        .append(interval_hours ?: "0").setBold().setFontSize(26, true)
                        .append(" " + App.app.getString(R.string.hours) + " ").setFontSize(16, true)
                        .append(interval_mins ?: "0").setBold().setFontSize(26, true)
                        .append(" " + App.app.getString(R.string.mins)).setFontSize(16, true).create()
                    startTimeTv.text = start
                    endTimeTv.text = end
                }
            }
        }
    }
}
