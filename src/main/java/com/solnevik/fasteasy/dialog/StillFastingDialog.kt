package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.ReportHelper
import me.simple.ktx.click

open class StillFastingDialog(ctx: Context, func: () -> Unit) : FastingRemindDialog(ctx, func) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.run {
            titleTv.setText(ctx.getString(R.string.are_you_still_fasting))
            tipsTv.setText(ctx.getString(R.string.are_you_still_fasting_tips))
            // The labels are swapped compared with the parent: "yes" (still fasting) only
            // dismisses, while "no" runs func. Each report sends the label the user saw.
            cancelBtn.text = ctx.getString(R.string.yes)
            sureBtn.text = ctx.getString(R.string.no)
            cancelBtn.click {
                ReportHelper.reportChangeSmallDialogClick("yes")
                dismiss()
            }
            sureBtn.click {
                ReportHelper.reportChangeSmallDialogClick("no")
                func()
                dismiss()
            }
        }
    }
}
