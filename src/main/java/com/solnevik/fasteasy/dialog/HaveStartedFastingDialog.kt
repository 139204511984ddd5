/*
 * Asks whether a fast has started, reusing the layout and button pair of FastingRemindDialog.
 * "Yes" reports the click, runs func and dismisses, while "no" only reports and dismisses.
 * showElapsedTime fills the tips line with the time since the last fast ended, and showTips hides
 * that line.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.resp.MyCurrentFastData
import me.simple.ktx.click
import me.simple.ktx.gone
import java.util.Date

open class HaveStartedFastingDialog(ctx: Context, func: () -> Unit) : FastingRemindDialog(ctx, func) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.run {
            titleTv.setText(ctx.getString(R.string.have_you_started_fasting))
            cancelBtn.text = ctx.getString(R.string.no)
            sureBtn.text = ctx.getString(R.string.yes)
            cancelBtn.click {
                ReportHelper.reportEatOvertimeDialogClick("no")
                dismiss()
            }
            sureBtn.click {
                ReportHelper.reportEatOvertimeDialogClick("yes")
                func()
                dismiss()
            }
        }
    }

    fun showElapsedTime(fastingData: MyCurrentFastData) {
        show()
        binding.run {
            // A missing or unparsable end_time falls back to now, which makes the gap essentially
            // zero.
            val lastEndDate = try {
                DateUtils.dateTimeSecondFormat.parse(fastingData.end_time ?: "") ?: Date()
            } catch (e: Exception) {
                Date()
            }
            val currentDate = Date()
            // If the end time lies in the future, the tips text is left as it was.
            if (currentDate.after(lastEndDate)) {
                // Milliseconds are turned into seconds first, so a 9,000,000 ms gap is passed as
                // 9000.
                val timeObj = CommonHelper.toTimeObj((currentDate.time - lastEndDate.time) / 1000)
                tipsTv.text = String.format(
                    ctx.getString(R.string.it_has_been_since_the_last_fast),
                    timeObj.hours.toString(),
                    timeObj.min.toString()
                )
            }
        }
    }

    fun showTips() {
        show()
        binding.run {
            tipsTv.gone()
        }
    }
}
