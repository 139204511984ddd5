// Stands in for hi-dhl's Binding library (com.hi.dhl.binding), which no registry serves: the
// reified form of the dialog delegate in viewbind/DialogViewBinding.kt.
package com.hi.dhl.binding

import android.app.Dialog
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.viewbind.DialogViewBinding

inline fun <reified T : ViewBinding> Dialog.viewbind() = DialogViewBinding(T::class.java)
