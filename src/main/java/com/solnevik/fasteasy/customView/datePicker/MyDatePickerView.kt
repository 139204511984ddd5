package com.solnevik.fasteasy.customView.datePicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.solnevik.fasteasy.customView.BackgroundTextPickerView
import java.util.Calendar

/**
 * Year, month (1 to 12) and day wheels side by side. The day wheel holds as many days as the
 * selected month has, and calendar gives the selected date at midnight.
 */
class MyDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val yearPicker = createPicker()
    private val monthPicker = createPicker()
    private val dayPicker = createPicker()

    init {
        orientation = HORIZONTAL
        monthPicker.setData((1..12).map { it.toString() })
        yearPicker.addOnSelectedItemListener { updateDays() }
        monthPicker.addOnSelectedItemListener { updateDays() }
    }

    private fun createPicker() = BackgroundTextPickerView(context).apply {
        setVisibleCount(5)
        setSelectedTextColor(Color.parseColor("#333333"))
        setUnSelectedTextColor(Color.parseColor("#989898"))
        setSelectedIsBold(true)
        this@MyDatePickerView.addView(this, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }

    /** Offers the hundred years up to this one. */
    fun setDateInterval() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        yearPicker.setData((year - 100..year).map { it.toString() })
        updateDays()
    }

    /** month is 1-based; a value a wheel does not hold leaves that wheel where it was. */
    fun selectedItem(year: Int, month: Int, day: Int) {
        yearPicker.selectedItem(year.toString())
        monthPicker.selectedItem(month.toString())
        dayPicker.selectedItem(day.toString())
    }

    val calendar: Calendar
        get() = Calendar.getInstance().apply {
            clear()
            set(yearPicker.selectedItem.toInt(), monthPicker.selectedItem.toInt() - 1, dayPicker.selectedItem.toInt())
        }

    /** Refills the day wheel when the month length changes, keeping the day or the month's last. */
    private fun updateDays() {
        val year = yearPicker.selectedItem.toIntOrNull() ?: return
        val month = Calendar.getInstance().apply { clear(); set(year, monthPicker.selectedItem.toInt() - 1, 1) }
        val days = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        if (dayPicker.data.size == days) return
        val day = dayPicker.selectedPosition
        dayPicker.setData((1..days).map { it.toString() })
        dayPicker.scrollToPosition(day.coerceAtMost(days - 1))
    }
}
