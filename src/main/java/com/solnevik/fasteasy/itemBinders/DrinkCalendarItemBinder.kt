/*
 * Binds one day cell in a drink calendar strip sized to fit seven cells across the screen. Each
 * cell is styled as selected, future or past/today, and shows the day of month, the weekday name
 * and a dot when the day has a record. selectedIndex is shared between binding and clicks: a
 * selected cell records its position when bound, and a tap on a past or today cell moves the
 * selection. The constructor callback receives the newly tapped position.
 */
package com.solnevik.fasteasy.itemBinders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemDrinkCalendarBinding
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.model.DrinkCalendarData
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder
import units.DimensionUtils
import java.util.Date

class DrinkCalendarItemBinder(private val func: (selectedIndex: Int) -> Unit) :
    BindingItemBinder<DrinkCalendarData, ItemDrinkCalendarBinding>() {

    /**
     * Screen width minus 44dp of margins, divided by 7 with integer division. For example, on a
     * 1080px screen at density 3: (1080 - 132) / 7 = 135px per cell.
     */
    private val itemWidth by lazy {
        (ScreenUtils.getScreenWidth() - DimensionUtils.intDpToPx(16 + 14 * 2)) / 7
    }

    /**
     * Starts at 29 until an item bound as selected overwrites it with its own adapter position.
     */
    var selectedIndex = 29
    var selectColor = Color.parseColor("#3fb9ff")

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemDrinkCalendarBinding>,
        item: DrinkCalendarData
    ) {
        val binding = holder.binding
        // Sets the width on the existing layout params on every bind, so every cell gets the same
        // computed width.
        binding.rootFrame.layoutParams.width = itemWidth

        val rootBack: Drawable?
        val dayBack: Drawable?

        if (item.selected) {
            // A selected cell gets a pill background with 32dp corners in selectColor, white
            // weekday text, and a white circle behind a selectColor day number.
            selectedIndex = holder.adapterPosition
            binding.monValueTv.setTextColor(selectColor)
            binding.monTitle.setTextColor(Color.WHITE)
            rootBack = GradientDrawable().apply {
                setColor(ColorStateList.valueOf(selectColor))
                cornerRadius = DimensionUtils.intDpToPx(32).toFloat()
            }
            dayBack = GradientDrawable().apply {
                setColor(ColorStateList.valueOf(Color.WHITE))
                shape = GradientDrawable.OVAL
            }
        } else {
            // The item's timestamp is compared with the current time. Anything later than now
            // counts as a future day.
            rootBack = Date().run {
                time = item.dayStamp
                if (this.after(Date())) { // 大于今天
                    // Future days have their click listener removed and both texts greyed out, so
                    // they cannot be selected.
                    binding.rootLayout.setOnClickListener(null)
                    binding.monValueTv.setTextColor(Color.parseColor("#989898"))
                    binding.monTitle.setTextColor(Color.parseColor("#989898"))
                    ContextCompat.getDrawable(App.get(), R.drawable.none)
                } else {
                    binding.monValueTv.setTextColor(Color.parseColor("#333333"))
                    binding.monTitle.setTextColor(Color.parseColor("#989898"))
                    // The callback is invoked with the new position before the flags change. Then
                    // the old selection is cleared if it is in range, and all rows are rebound.
                    binding.rootLayout.singleClick {
                        if (selectedIndex != holder.adapterPosition) {
                            func.invoke(holder.adapterPosition)
                            item.selected = true
                            if (selectedIndex >= 0 && selectedIndex <= adapterItems.lastIndex) {
                                (adapterItems[selectedIndex] as DrinkCalendarData).selected = false
                            }
                            selectedIndex = holder.adapterPosition
                            adapter.notifyDataSetChanged()
                        }
                    }
                    ContextCompat.getDrawable(App.get(), R.drawable.none)
                }

            }
            // Unselected cells use the same drawable for both the outer and the day background.
            dayBack = rootBack
        }
        binding.rootLayout.background = rootBack
        binding.dayLayout.background = dayBack

        // 几号
        binding.monValueTv.text = DateUtils.dayOfMonthFormat().format(item.dayStamp)

        // 周几
        val calendar = DateUtils.newCalendar().apply {
            time = Date(item.dayStamp)
        }
        // The weekday name comes from a calendar set to the item's timestamp, separate from the
        // formatter used for the day number.
        val dayName = DateUtils.getWeekDayName(calendar)
        binding.monTitle.text = dayName

        // 是否饮用指示
        if (item.hasRecord) {
            // The record dot is an oval filled with selectColor. It is hidden entirely for days
            // without a record.
            binding.monFlag.visible()
            binding.monFlag.background = GradientDrawable().apply {
                setColor(ColorStateList.valueOf(selectColor))
                shape = GradientDrawable.OVAL
            }
        } else {
            binding.monFlag.gone()
        }
    }
}
