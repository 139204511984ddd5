package com.solnevik.fasteasy.dialog

import android.content.Context
import com.solnevik.fasteasy.R

/**
 * The water reminder's start or end time: CommonTimeSelectDialog handing back only the "HH:mm" text.
 */
class WaterReminderDialog(ctx: Context, onTimeSelected: (String) -> Unit) :
    CommonTimeSelectDialog(ctx, onTimeSelected = { time, _ -> onTimeSelected(time) }) {

    fun setTitleAndTime(title: String, time: String) = showWithTime(title, time, context.getString(R.string.save))
}
