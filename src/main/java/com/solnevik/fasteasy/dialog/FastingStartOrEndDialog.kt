/*
 * A confirmation dialog asks the user either to end a running fast or to start the next fast
 * early, and reports the answer through the callback: false means end and true means start.
 * Tapping outside the content or pressing cancel closes it without calling the callback.
 * showFastingStatus shows the dialog and then fills the title, tip and confirm action from the
 * fast data, so the texts and the confirm action are set anew on every call.
 */
package com.solnevik.fasteasy.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import base.BaseDialog2
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.DialogFastingStartOrEndBinding
import com.solnevik.fasteasy.helpers.CommonHelper
import com.solnevik.fasteasy.model.resp.MyCurrentFastData
import me.simple.ktx.singleClick

class FastingStartOrEndDialog(val ctx: Context,
                              private val callback:(Boolean)->Unit):BaseDialog2(ctx){
    private val binding by DialogViewBinding(DialogFastingStartOrEndBinding::class.java)

    override fun getDialogStyle(): Int = 0
    override fun getLayoutId(): Int = 0
    override fun initView(savedInstanceState: Bundle?) {

        binding.rootFrame.singleClick {
            dismiss()
        }

        // Consumes clicks on the content so they don't reach the dismissing root layout
        binding.contentWrapper.singleClick {

        }

        binding.cancelBtn.singleClick {
            dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is set up before initView attaches the click handlers.
        initWindow(savedInstanceState)
        initView(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    fun showFastingStatus(data:MyCurrentFastData){
        // The dialog is shown before its texts are set, and the content is filled again according
        // to the fast state each time.
        show()
        // While a fast is running, confirming reports false. Otherwise confirming reports true,
        // and the tip names the next start taken from end_time.
        if(data.isFasting()){
            binding.titleTv.text = "${ctx.getText(R.string.end_fasting)}?"
            binding.tipsTv.text = ctx.getText(R.string.stop_fasting)
            binding.sureBtn.singleClick {
                callback(false)
                dismiss()
            }
        }else{
            binding.titleTv.text = ctx.getText(R.string.start_fasting_ahead_of_schedule)
            // A missing end time is passed to formatDayLabel as an empty string.
            val endTime = CommonHelper.formatDayLabel(data.end_time?:"")
            // The formatted time is appended straight after the localized prefix, and no separator
            // is added here.
            binding.tipsTv.text = "${ctx.getText(R.string.your_next_fasting_will_start_at)}${endTime}"
            binding.sureBtn.singleClick {
                callback(true)
                dismiss()
            }
        }

    }
}
