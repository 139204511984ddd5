/*
 * Shows a yes/no tips dialog with a caller-supplied title and reports the choice through a
 * TipsCallback. onCreate sets up the window, installs the binding root as content and then wires
 * the buttons. Each button notifies the callback and then closes the dialog, while the close icon
 * dismisses without notifying.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import base.BaseDialog2
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.databinding.DialogCommonTipsBinding
import me.simple.ktx.singleClick

class CommonTipsDialog(ctx: Context, val title: String, private val callback: TipsCallback) : BaseDialog2(ctx) {

    private val binding by DialogViewBinding(DialogCommonTipsBinding::class.java)

    /**
     * onCancel has an empty default, so callers only have to implement onConfirm.
     */
    abstract class TipsCallback {
        open fun onCancel(){}
        abstract fun onConfirm()
    }

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleTv.text = title
            noTv.singleClick {
                callback.onCancel()
                dismiss()
            }
            yesBtn.singleClick {
                callback.onConfirm()
                dismiss()
            }
            closeImg.singleClick {
                dismiss()
            }
        }
    }
}
