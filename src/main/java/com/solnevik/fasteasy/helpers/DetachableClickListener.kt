/*
 * Forwards dialog clicks to a delegate until the dialog's decor view detaches from its window.
 * After that the delegate reference is dropped, and later clicks do nothing.
 */
package com.solnevik.fasteasy.helpers

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewTreeObserver

class DetachableClickListener(delegate: DialogInterface.OnClickListener?) :
    DialogInterface.OnClickListener {
    private var delegate: DialogInterface.OnClickListener? = delegate

    fun bindToDialog(dialog: Dialog) {
        // If the dialog has no window yet, the null-safe chain skips registration and the delegate
        // is kept.
        dialog.window?.decorView?.viewTreeObserver?.addOnWindowAttachListener(object :
            ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() {}

            override fun onWindowDetached() {
                delegate = null
            }
        })
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        delegate?.onClick(dialog, which)
    }
}
