/*
 * Shows a notice about a conflicting record. Tapping outside the content dismisses the dialog, and
 * Cancel runs the caller's func before dismissing. The confirm button reports which screen the
 * dialog came from and opens TimeLineActivity for the stored record id. showForRecord shows the
 * dialog and stores that id for the confirm handler to read.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import base.BaseDialog2
import com.blankj.utilcode.util.ActivityUtils
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.activity.MainActivity
import com.solnevik.fasteasy.activity.TimeLineActivity
import com.solnevik.fasteasy.databinding.DialogHasRecordBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import me.simple.ktx.click

class HasRecordDialog(val ctx: Context, private val func: () -> Unit) :
    BaseDialog2(ctx) {

    internal val binding: DialogHasRecordBinding by DialogViewBinding(DialogHasRecordBinding::class.java)
    /**
     * Stays -1 unless showForRecord sets it, so a dialog opened with plain show() passes -1 to
     * TimeLineActivity.
     */
    private var conflictRecordId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        initView(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.root.click {
            dismiss()
        }
        // Consume clicks on the content so they don't reach the dismissing root
        binding.contentWrapper.click {  }
        binding.cancelButton.click {
            // func runs before dismiss, so the caller's action happens while the dialog is still
            // showing.
            func()
            this.dismiss()
        }
        binding.sureButton.click {
            // The first label is used only when MainActivity is the top activity. Any other top
            // activity gets the second label.
            if (ActivityUtils.getTopActivity() is MainActivity) {
                ReportHelper.instance.reportChangeDialogClick("去查看", "首页修改时间")
            }else{
                ReportHelper.instance.reportChangeDialogClick("去查看", "结果页修改时间")
            }
            TimeLineActivity.start(ctx, conflictRecordId)
            dismiss()

        }
    }

    /**
     * conflictRecordId is read only when the confirm button is tapped, so setting it after show() still
     * reaches TimeLineActivity.
     */
    fun showForRecord(recordId: Int) {
        show()
        conflictRecordId = recordId
    }

    override fun getLayoutId(): Int = 0
}
