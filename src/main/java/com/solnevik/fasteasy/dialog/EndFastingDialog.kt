package com.solnevik.fasteasy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import base.BaseDialog2
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.databinding.DialogFastDetailEndFastingBinding
import me.simple.ktx.singleClick

/**
 * Asks before a new plan replaces the running fast. The check button hands the dialog to
 * onConfirm, which decides on dismissing; the close image only dismisses.
 */
class EndFastingDialog(ctx: Context, private val onConfirm: (Dialog) -> Unit) : BaseDialog2(ctx) {

    private val binding by DialogViewBinding(DialogFastDetailEndFastingBinding::class.java)

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    override fun initView(bundle: Bundle?) {
        binding.ivClose.singleClick { dismiss() }
        binding.btnCheck.singleClick { onConfirm(this) }
    }
}
