/*
 * Lets the user pick an end date and time that lies between a given start timestamp and now, using
 * the day, hour and minute pickers inherited from FastingStartDialog. showWithRange stores the
 * start, shows the dialog and then posts restoreSelection to reapply an earlier choice. dayOptions
 * turns startAt into one day label per calendar step and adds a matching date string to items at
 * each step, so a label and its date share an index. onTimeSelected checks each picked time
 * against startDate.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.DateUtils
import java.util.Calendar
import java.util.Date

class DatePickerDialog(ctx: Context, func: (String) -> Unit) : FastingStartDialog(ctx, func) {
    /**
     * Empty until showWithRange sets it; while empty, dayOptions returns an empty list.
     */
    private var startAt: String = ""
    /**
     * Holds the time this dialog was built until dayOptions parses startAt; onTimeSelected uses it
     * as the lower bound.
     */
    private var startDate: Date = Date()

    /**
     * Sets startAt before show(), because dayOptions reads it to build the day list and
     * startDate.
     */
    fun showWithRange(startAt: String, selectTime: String) {
        this.startAt = startAt
        show()
        // Posting defers the restore until the hour picker's queued work runs, after show() has
        // set up the pickers.
        hourPicker.post {
            restoreSelection(selectTime, this)
        }
    }

    override val title: String
        get() = ctx.getString(R.string.end_at)

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
    }

    override val dayOptions: List<String> get() {
        val result = mutableListOf<String>()
        if (startAt.isNotEmpty()) {
            try {
                // A parse failure throws into the empty catch, leaving whatever labels were
                // already added.
                startDate = DateUtils.dateTimeSecondFormat().parse(startAt) ?: Date()
                val startCalendar = DateUtils.newCalendar()
                startCalendar.time = startDate
                // One entry per day from the start date up to now
                while (startCalendar.before(DateUtils.newCalendar())) {
                    val daysStr = DateUtils.getWeekDayName(startCalendar)
                    val displayStr = DateUtils.monthDayCommaFormat().format(startCalendar.time)
                    // Compares formatted dates rather than full timestamps, so any time on the
                    // current day is labelled as today.
                    if (DateUtils.compactDateFormat().format(startCalendar.time) == DateUtils.compactDateFormat().format(Date())) {
                        result.add(ctx.getString(R.string.today1))
                    } else {
                        result.add("$daysStr,$displayStr")
                    }
                    // items is filled in step with result; restoreSelection maps a date to a day
                    // index through this alignment.
                    items.add(DateUtils.dateFormat.format(startCalendar.time))
                    startCalendar.add(Calendar.DAY_OF_YEAR, 1)
                }

                // Example: start two days ago at 20:00, now 10:00; entries are added for two days
                // ago and yesterday at 20:00, then today at 20:00 is not before now, so today is
                // appended here.
                if (!result.contains(ctx.getString(R.string.today1))) {
                    result.add(ctx.getString(R.string.today1))
                    items.add(DateUtils.dateFormat.format(Date()))
                }
            } catch (e: Exception) {
            }
            return result
        }
        return result
    }

    override fun onTimeSelected(selectTime: String) {
        val selectDate = DateUtils.dateTimeSecondFormat().parse(selectTime) ?: Date()
        // Both bounds are strict: a time equal to startDate or later than now leaves save
        // disabled.
        binding.saveBtn.isEnabled = selectDate.after(startDate) && selectDate.before(Date())
    }

    /**
     * Expects "date time" with a space and colons, and splits the time part into hour and minute
     * strings. Each picker is set only when its value is present in that picker's data, so a value
     * out of range leaves the current selection.
     */
    private fun restoreSelection(selectTime: String, dialog: DatePickerDialog) {
        if (selectTime.isNotEmpty() && selectTime.contains(":") && selectTime.contains(" ")) {
            val times = selectTime.split(" ")
            val hms = times[1]
            if (hms.isEmpty()) return
            val hmsArr = hms.split(":")

            val date = DateUtils.dateFormat.parse(selectTime)
            val dateStr = DateUtils.dateFormat.format(date)

            val dayIndex = dialog.items.indexOf(dateStr)
            if (dayIndex >= 0) {
                if (dialog.dayPicker.data.isNotEmpty() && dayIndex <= dialog.dayPicker.data.lastIndex) {
                    dialog.dayPicker.selectedItem(dialog.dayPicker.data[dayIndex])
                }
            }

            if (hmsArr.size >= 2) {
                if (dialog.hourPicker.data.contains(hmsArr[0])) {
                    dialog.hourPicker.selectedItem(hmsArr[0])
                }
                if (dialog.minPicker.data.contains(hmsArr[1])) {
                    dialog.minPicker.selectedItem(hmsArr[1])
                }
            }
        }
    }
}
