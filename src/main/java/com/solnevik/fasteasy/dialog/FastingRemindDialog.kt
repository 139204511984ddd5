/*
 * Reminder dialog that closes on a tap on the root frame or on the cancel button. onCreate sets up
 * the window before initView binds the clicks. The class is open, so subclasses can override
 * initView to add more actions.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import base.BaseDialog2
import com.hi.dhl.binding.viewbind
import com.solnevik.fasteasy.databinding.DialogFastingRemindBinding
import me.simple.ktx.click

open class FastingRemindDialog(
    val ctx: Context, val func: () -> Unit
) : BaseDialog2(ctx) {

    // 使用viewbind委托获取binding实例
    internal val binding: DialogFastingRemindBinding by viewbind()

    override fun onCreate(bundle: Bundle?) {
        initWindow(bundle)
        initView(bundle)
    }

    override fun initView(bundle: Bundle?) {
        // Taps that land outside the content area reach the root frame and close the dialog.
        binding.rootFrame.click {
            dismiss()
        }
        // 内容区域设置空点击，阻止事件冒泡到根布局
        binding.contentWrapper.click { }
        binding.cancelBtn.click {
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }
}
