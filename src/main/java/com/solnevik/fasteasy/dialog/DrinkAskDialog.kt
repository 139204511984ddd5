/*
 * Confirms adding a drinking record. showTitle displays the dialog and writes the description, and
 * the save button runs the supplied function before dismissing. Cancel and taps on rootFrame close
 * it without running the function, while the empty contentWrapper handler keeps taps on the
 * content from reaching rootFrame.
 */
package com.solnevik.fasteasy.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import base.BaseDialog2
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.DialogDrinkAskBinding
import me.simple.ktx.singleClick

class DrinkAskDialog(val ctx: Context, private val func: () -> Unit) : BaseDialog2(ctx) {

    private val binding by DialogViewBinding(DialogDrinkAskBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        initView(savedInstanceState)
    }

    override fun getLayoutId(): Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            contentWrapper.singleClick {
            }
            rootFrame.singleClick {
                dismiss()
            }
            cancleTv.singleClick {
                dismiss()
            }
            saveBtn.singleClick {
                func()
                dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showTitle(title: String) {
        show()
        binding.apply {
            // The title is appended after one space to the localized prefix, replacing any text
            // from an earlier call.
            descTv.text = ctx.getString(R.string.add_a_drinking_record_to) + " $title"
        }
    }
}
