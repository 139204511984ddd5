/*
 * Binds a two-line row (title and second title) for a TargetData item and makes its container a
 * single-choice selector. Each item's selected flag drives the selected state of both texts and
 * the container. selectedPosition belongs to this binder instance and starts at -1, meaning no
 * choice yet.
 */
package com.solnevik.fasteasy.itemBinders.guide

import com.solnevik.fasteasy.databinding.ItemGuideDoubleLineBinding
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class DoubleLineItemBinder(val func: () -> Unit) :
    BindingItemBinder<TargetData, ItemGuideDoubleLineBinding>() {

    private var selectedPosition = -1

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemGuideDoubleLineBinding>,
        item: TargetData
    ) {
        holder.binding.apply {
            contentTv.isSelected = item.selected
            secondLineTv.isSelected = item.selected
            container.isSelected = item.selected
            secondLineTv.text = item.secondTitle
            contentTv.text = item.title
            container.singleClick {
                // A negative adapterPosition means the row is no longer placed in the adapter.
                // Clicking the row that is already chosen does nothing, so func runs only on a
                // real change.
                if (holder.adapterPosition >= 0 && selectedPosition != holder.adapterPosition) {
                    func()
                    // The bounds check skips a stored index that no longer fits a list that has
                    // shrunk.
                    if (selectedPosition >= 0 && selectedPosition <= adapterItems.lastIndex) {
                        (adapterItems[selectedPosition] as TargetData).selected = false
                    }
                    (adapterItems[holder.adapterPosition] as TargetData).selected = true
                    selectedPosition = holder.adapterPosition
                    // Two rows change, the old and the new one, so the whole list is redrawn.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
