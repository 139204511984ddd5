package com.solnevik.fasteasy.itemBinders.guide

import com.solnevik.fasteasy.databinding.ItemGuideSingleSelectBinding
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.e
import me.simple.nm.multitype.a_2
import me.simple.nm.multitype.BindingViewHolder

class SingleChoiceItemBinder(val func: () -> Unit) :
    a_2<TargetData, ItemGuideSingleSelectBinding>() {

    private var selectedPosition = -1

    override fun g(
        holder: BindingViewHolder<ItemGuideSingleSelectBinding>,
        item: TargetData
    ) {
        holder.a().apply {
            contentTv.isSelected = item.selected
            contentTv.text = item.title
            contentTv.e {
                // adapterPosition is -1 (NO_POSITION) while the row is being removed or rebound,
                // so such taps are ignored.
                if (selectedPosition != holder.adapterPosition && holder.adapterPosition >= 0) {
                    // Called before the selection changes, so the callback still sees the previous
                    // pick.
                    func()
                    if (selectedPosition >= 0 && selectedPosition <= c().lastIndex) {
                        (c()[selectedPosition] as TargetData).selected = false
                    }
                    (c()[holder.adapterPosition] as TargetData).selected = true
                    selectedPosition = holder.adapterPosition
                    b().notifyDataSetChanged()
                }
            }
        }
    }
}
