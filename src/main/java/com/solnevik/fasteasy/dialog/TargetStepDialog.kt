/*
 * Lets the user pick a daily step target and saves it. initView fills the picker and starts it at
 * the middle, and showWithStep can then move it to a given value. Saving sends the value to the
 * server in a lifecycle-bound coroutine and posts a StepEvent at once, without waiting for the
 * request.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.DialogAgeBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.event.StepEvent
import com.solnevik.fasteasy.model.req.TargetStepReq
import com.solnevik.fasteasy.net.NetManager
import base.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick

class TargetStepDialog(val ctx: Context) : BaseDialog(ctx) {

    private val binding by DialogViewBinding(DialogAgeBinding::class.java)



    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The context must be a LifecycleOwner or the cast throws. The request runs on IO, and only a
     * failure is surfaced, as a long toast with the response message.
     */
    private fun editStep(step: Int) {
        (ctx as LifecycleOwner).launchOnLifecycle {
            val res = withContext(Dispatchers.IO) {
                val req = TargetStepReq()
                req.total_volume = step.toString()
                NetManager.apis.editWalkConfig(req)
            }
            if (!res.isSuccessful) {
                ToastHelper.showLongToast(res.msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        initView(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleTv.text = ctx.getString(R.string.daily_target_steps)
            stylePicker(selectPicker)
            val data = ArrayList<String>()
            // The range includes both ends and gives 191 entries: (20000 - 1000) / 100 + 1.
            for (i in 1000 .. 20000 step 100) {
                data.add(i.toString())
            }
            selectPicker.setData(data)
            scrollToMiddle(binding, data)
            saveTv.singleClick {
                editStep(selectPicker.selectedItem.toInt())
                StepEvent(selectPicker.selectedItem.toInt()).postEvent()
                dismiss()
            }
        }
    }

    fun showWithStep(step: String) {
        show()
        // The match is an exact string match, so a step off the 100 grid, such as "10550", leaves
        // the picker where it was.
        if (binding.selectPicker.data.contains(step)) {
            binding.selectPicker.selectedItem(step)
        }
    }

    private fun scrollToMiddle(binding: DialogAgeBinding, data: ArrayList<String>) {
        // With 191 entries the middle index is 95, which holds the value 10500.
        val midPos = data.size / 2
        binding.selectPicker.scrollToPosition(midPos)
    }

    /**
     * Reports on every show, including calls through showWithStep.
     */
    override fun show() {
        super.show()
        ReportHelper.reportStepSaveClick()
    }
}
