/*
 * Item binder based on a layout id. Subclasses supply the layout and fill a plain ItemViewHolder,
 * while each bind attaches a click handler that passes position and item to the optional listener.
 */
package me.simple.nm.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import me.simple.ktx.click

abstract class ClickItemBinder<T>(private val listener: ((position: Int, data: T) -> Unit)? = null) :
    ItemViewBinder<T, ItemViewHolder>() {

    abstract fun getLayoutId(): Int

    abstract fun bindData(holder: ItemViewHolder, item: T)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val view = inflater.inflate(getLayoutId(), parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: T) {
        holder.itemView.click {
            // adapterPosition is read when the click happens, so it reflects moves made since
            // binding.
            listener?.invoke(holder.adapterPosition, item)
        }
        bindData(holder, item)
    }
}
