/*
 * Shows a full-width dialog that asks the user to connect Google Fit. Tapping the Google
 * background reports the click, runs the caller's goAccess callback and then dismisses the dialog.
 * The close icon only dismisses it.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import base.BaseDialog2
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.solnevik.fasteasy.databinding.DialogGoogleFitAccessBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import me.simple.ktx.click

class GoogleFitAccessDialog(
	val ctx: Context,
	private val goAccess: () -> Unit
) : BaseDialog2(ctx) {
	private val binding: DialogGoogleFitAccessBinding by DialogViewBinding(DialogGoogleFitAccessBinding::class.java)

	override fun onCreate(savedInstanceState: Bundle?) {
		initWindow(savedInstanceState)
		setContentView(binding.root)
		initView(savedInstanceState)
	}

	override fun initView(savedInstanceState: Bundle?) {
		binding.googleBg.click {
			// The click is reported before goAccess runs, so it is logged even if the callback
			// opens another screen.
			ReportHelper.instance.reportGoogleClick()
			goAccess.invoke()
			dismiss()
		}
		binding.ivClose.click {
			dismiss()
		}
	}

	/**
	 * Content comes from binding.root in onCreate, so no layout id is given here.
	 */
	override fun getLayoutId(): Int = 0

	override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
