// Stands in for the dialog view-binding delegate of hi-dhl's Binding library (com.hi.dhl.binding),
// which no registry serves. On first read it inflates the binding with the dialog's inflater and
// makes its root the dialog's content.
package com.hi.dhl.binding.viewbind

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DialogViewBinding<T : ViewBinding>(private val type: Class<T>) : ReadOnlyProperty<Dialog, T> {
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Dialog, property: KProperty<*>): T = binding
        ?: (type.getMethod("inflate", LayoutInflater::class.java).invoke(null, thisRef.layoutInflater) as T).also {
            binding = it
            thisRef.setContentView(it.root)
        }
}
