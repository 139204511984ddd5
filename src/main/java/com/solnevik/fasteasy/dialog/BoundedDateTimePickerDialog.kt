package com.solnevik.fasteasy.dialog

import android.content.Context
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * Picks a start time no later than an upper bound. setRange shows one row per day from the day
 * before the preset time to the bound's day, selects the preset, and enables save only for a time
 * before the bound. func receives "yyyy-MM-dd HH:mm:00".
 */
open class BoundedDateTimePickerDialog(ctx: Context, func: (String) -> Unit) : FastingStartDialog(ctx, func) {
    private var upper = Date()

    override val title: String
        get() = ctx.getString(R.string.fasting_start_time_picker)

    override val dayOptions: List<String>
        get() = items.map {
            val day = DateUtils.newCalendar().apply { time = DateUtils.dateFormat.parse(it)!! }
            if (it == DateUtils.dateFormat.format(Date())) ctx.getString(R.string.today1)
            else "${DateUtils.getWeekDayName(day)},${DateUtils.monthDayCommaFormat().format(day.time)}"
        }

    override fun onTimeSelected(time: String) {
        binding.saveBtn.isEnabled = parse(time).before(upper)
    }

    /** An empty or unreadable time counts as now. */
    protected fun parse(time: String): Date =
        try { DateUtils.dateTimeSecondFormat().parse(time) ?: Date() } catch (e: Exception) { Date() }

    /** from is the preset "yyyy-MM-dd HH:mm:ss"; to is the bound, or now when empty. */
    fun setRange(from: String, to: String) {
        val preset = parse(from)
        upper = parse(to)
        items.clear()
        val day = DateUtils.newCalendar().apply { time = preset; add(Calendar.DAY_OF_YEAR, -1) }
        val last = DateUtils.dateFormat.format(upper)
        do {
            items.add(DateUtils.dateFormat.format(day.time))
            day.add(Calendar.DAY_OF_YEAR, 1)
        } while (items.last() < last)
        show()
        dayPicker.setData(dayOptions)
        hourPicker.post {
            val dayIndex = items.indexOf(DateUtils.dateFormat.format(preset))
            if (dayIndex >= 0) dayPicker.selectedItem(dayPicker.data[dayIndex])
            val hm = DateUtils.dateTimeSecondFormat().format(preset).substring(11, 16).split(":")
            hourPicker.selectedItem(hm[0])
            minPicker.selectedItem(hm[1])
        }
    }
}
