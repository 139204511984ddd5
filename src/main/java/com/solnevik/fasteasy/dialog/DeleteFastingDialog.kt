/*
 * Asks the user to confirm a deletion and runs the supplied function only from the yes button,
 * then dismisses. Cancel and taps on rootFrame close the dialog without running it.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import base.BaseDialog2
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.databinding.DialogDeleteFastingTipsBinding
import me.simple.ktx.singleClick

class DeleteFastingDialog(ctx: Context, private val func: () -> Unit) : BaseDialog2(ctx) {

    private val binding by DialogViewBinding(DialogDeleteFastingTipsBinding::class.java)

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            cancleTv.singleClick {
                dismiss()
            }
            rootFrame.singleClick {
                dismiss()
            }
            // This no-op listener makes content clickable, so a tap on it is consumed here instead
            // of reaching the dismissing rootFrame behind it.
            content.singleClick {
            }
            yesTv.singleClick {
                func()
                dismiss()
            }
        }
    }
}
