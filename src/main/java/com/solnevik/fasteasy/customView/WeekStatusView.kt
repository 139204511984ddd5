/*
 * Shows seven day labels, Sunday to Saturday, from the view-binding layout, and restyles each one
 * from a list of daily status codes. A status of 1 marks a day with white bold text on the
 * bg_04c8d8_circle background. Any other value gives gray, non-bold text on a transparent
 * background.
 */
package com.solnevik.fasteasy.customView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ViewWeekStatusBinding

class WeekStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding by lazy {
        ViewWeekStatusBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Reading binding here forces inflation during construction; index 0 is Sunday and index 6 is
     * Saturday.
     */
    private val viewList =
        mutableListOf<TextView>(
            binding.sun,
            binding.mon,
            binding.tue,
            binding.wed,
            binding.thu,
            binding.fri,
            binding.sat
        )

    /**
     * A null or empty list returns early and keeps the previous styling. Entries past seven are
     * ignored, and a shorter list such as [1, 0, 1] restyles only Sunday to Tuesday.
     */
    fun setData(list: List<Int>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        list.forEachIndexed { index, dayStatus ->
            if (index < viewList.size) {
                if (dayStatus == 1) {
                    viewList[index].setTextColor(Color.parseColor("#FFFFFF"))
                    viewList[index].setBackgroundResource(R.drawable.bg_04c8d8_circle)
                    viewList[index].paint.isFakeBoldText = true

                } else {
                    viewList[index].setTextColor(Color.parseColor("#989898"))
                    viewList[index].setBackgroundResource(R.color.transparent)
                    viewList[index].paint.isFakeBoldText = false
                    viewList[index].paint.strokeWidth = 0.9f
                }
            }
        }

    }

}
