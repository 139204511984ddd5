package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.databinding.ItemBloodSugarBinding
import com.solnevik.fasteasy.model.BloodSugarData
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

/**
 * A blood-sugar stage on the home card: its icon and text, marked while the timer is in it.
 */
class BloodSugarBinder : BindingItemBinder<BloodSugarData, ItemBloodSugarBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ItemBloodSugarBinding>, item: BloodSugarData) {
        holder.binding.image.setImageResource(item.img)
        holder.binding.contentTv.text = item.title
        holder.binding.layout.isSelected = item.selected
    }
}
