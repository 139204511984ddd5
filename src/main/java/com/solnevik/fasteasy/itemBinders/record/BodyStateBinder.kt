/*
 * Binds a selectable body state chip and toggles it on tap. A tap posts the title to
 * "selectedBodyState" or "cancelSelectedBodyState", flips the item's selected flag and redraws the
 * list so each chip's isSelected matches its flag.
 */
package com.solnevik.fasteasy.itemBinders.record

import com.solnevik.fasteasy.databinding.ItemBodyStateBinding
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

class BodyStateBinder : BindingItemBinder<TargetData, ItemBodyStateBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemBodyStateBinding>,
        item: TargetData
    ) {
        holder.binding.apply {
            stateText.isSelected = item.selected
            stateText.text = item.title
            stateText.singleClick {
                // Looks the item up by its current adapter position at tap time instead of using
                // the captured item, so it matches the row as it is now.
                val data = adapterItems[holder.adapterPosition] as TargetData
                if (data.selected) {
                    EventBus.getDefault().with<String>("cancelSelectedBodyState")
                        .postValue(data.title)
                    data.selected = false
                } else {
                    EventBus.getDefault().with<String>("selectedBodyState")
                        .postValue(data.title)
                    data.selected = true
                }
                // Rebinds every row, which re-reads selected for each chip.
                adapter.notifyDataSetChanged()
            }
        }
    }

}
