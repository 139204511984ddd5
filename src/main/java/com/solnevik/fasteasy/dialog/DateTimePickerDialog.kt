package com.solnevik.fasteasy.dialog

import android.content.Context
import com.solnevik.fasteasy.helpers.DateUtils

/**
 * The home card's start-time picker: a running fast can start no later than now, a coming one up
 * to a day after its planned start.
 */
class DateTimePickerDialog(ctx: Context, onPicked: (String) -> Unit) : BoundedDateTimePickerDialog(ctx, onPicked) {

    fun applySelectedTime(startTime: String, isFasting: Boolean) = setRange(
        startTime,
        if (isFasting) "" else DateUtils.dateTimeSecondFormat().format(parse(startTime).time + 24 * 3600 * 1000L)
    )
}
