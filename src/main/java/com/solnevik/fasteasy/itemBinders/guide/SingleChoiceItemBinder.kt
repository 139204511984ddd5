/*
 * Binds a single-text row with the same single-choice rules as the two-line binder. Here the text
 * view takes the click and shows the selected state.
 */
package com.solnevik.fasteasy.itemBinders.guide

import com.solnevik.fasteasy.databinding.ItemGuideSingleSelectBinding
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class SingleChoiceItemBinder(val func: () -> Unit) :
    BindingItemBinder<TargetData, ItemGuideSingleSelectBinding>() {

    private var selectedPosition = -1

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemGuideSingleSelectBinding>,
        item: TargetData
    ) {
        holder.binding.apply {
            textView.isSelected = item.selected
            textView.text = item.title
            textView.singleClick {
                // The click is ignored when the row is already chosen or has no adapter position,
                // such as -1.
                if (selectedPosition != holder.adapterPosition && holder.adapterPosition >= 0) {
                    func()
                    // If the list has shrunk since the last pick, an out-of-range old index is
                    // left alone rather than cleared.
                    if (selectedPosition >= 0 && selectedPosition <= adapterItems.lastIndex) {
                        (adapterItems[selectedPosition] as TargetData).selected = false
                    }
                    (adapterItems[holder.adapterPosition] as TargetData).selected = true
                    selectedPosition = holder.adapterPosition
                    // A full refresh redraws both the cleared row and the newly chosen row.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
