package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import base.BaseDialog2
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.databinding.DialogPregnantWarningBinding
import me.simple.ktx.singleClick

class PregnantWarningDialog(ctx: Context) : BaseDialog2(ctx) {
    private val binding by DialogViewBinding(DialogPregnantWarningBinding::class.java)
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The button only dismisses the dialog.
        binding.button.singleClick {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        // getLayoutId returns 0, so the view comes from the binding root. It must be set before
        // initView wires the button.
        setContentView(binding.root)
        initView(savedInstanceState)
    }
}
