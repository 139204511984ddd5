package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import base.BaseDialog2
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.databinding.DialogCommonTipsBinding
import me.simple.ktx.e

/**
 * Cancel and confirm notify the callback before dismissing; the close image only dismisses.
 */
class CommonTipsDialog(ctx: Context, val title: String, private val callback: TipsCallback) : BaseDialog2(ctx) {

    private val binding by DialogViewBinding(DialogCommonTipsBinding::class.java)

    /**
     * Only onConfirm must be implemented; onCancel defaults to doing nothing.
     */
    abstract class TipsCallback {
        open fun onCancel(){}
        abstract fun onConfirm()
    }

    /**
     * Returns 0 because onCreate sets the content from binding.root.
     */
    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        setContentView(binding.root)
        bindViews(savedInstanceState)
    }

    override fun bindViews(savedInstanceState: Bundle?) {
        binding.apply {
            titleTv.text = title
            noTv.e {
                callback.onCancel()
                dismiss()
            }
            yesBtn.e {
                callback.onConfirm()
                dismiss()
            }
            closeImg.e {
                dismiss()
            }
        }
    }
}
