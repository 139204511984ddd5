package com.solnevik.fasteasy.itemBinders.guide

import com.solnevik.fasteasy.databinding.ItemGuideDoubleLineBinding
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.e
import me.simple.nm.multitype.a_2
import me.simple.nm.multitype.BindingViewHolder

class DoubleLineItemBinder(val func: () -> Unit) :
    a_2<TargetData, ItemGuideDoubleLineBinding>() {

    /**
     * Position picked through this binder; -1 means nothing picked yet.
     */
    private var selectedPosition = -1

    override fun g(
        holder: BindingViewHolder<ItemGuideDoubleLineBinding>,
        item: TargetData
    ) {
        holder.a().apply {
            contentTv.isSelected = item.selected
            secondLineTv.isSelected = item.selected
            rootLayout.isSelected = item.selected
            secondLineTv.text = item.secondTitle
            contentTv.text = item.title
            rootLayout.e {
                // Tapping the current pick does nothing, so a row can never be deselected.
                if (selectedPosition != holder.adapterPosition) {
                    func()
                    // Skips clearing when the list has shrunk past the old pick.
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
