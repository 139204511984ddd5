/*
 * Loading dialog inflated from dialog_loading with a dim amount of 0; clicking its root layout
 * dismisses it.
 */
package me.simple.nm.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import base.BaseDialog2
import me.simple.ktx.click
import com.solnevik.fasteasy.R

class LoadingDialog(ctx: Context) : BaseDialog2(ctx) {

    override fun getLayoutId(): Int = R.layout.dialog_loading

    override fun getDimAmount(): Float = 0f

    override fun initView(bundle: Bundle?) {
        // Throws if the layout has no view with id rootLayout.
        findViewById<ViewGroup>(R.id.rootLayout)!!
            .run {
                click { dismiss() }
            }
    }
}
