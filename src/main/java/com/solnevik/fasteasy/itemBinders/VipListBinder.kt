package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.databinding.ItemVipListBinding
import com.solnevik.fasteasy.model.resp.RewordData
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class VipListBinder : BindingItemBinder<RewordData, ItemVipListBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemVipListBinding>,
        item: RewordData
    ) {
        // Only each entry's title is shown, and the row has no click handling.
        holder.binding.contentTv.text = item.title
    }
}
