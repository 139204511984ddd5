package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.activity.SubscribeActivity
import com.solnevik.fasteasy.databinding.ItemUpdateProductBinding
import com.solnevik.fasteasy.model.HomeBaseImpl
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

/**
 * 首页升级条目: its button opens the subscription page.
 */
class UpdateProductBinder : BindingItemBinder<HomeBaseImpl, ItemUpdateProductBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ItemUpdateProductBinding>, item: HomeBaseImpl) {
        holder.binding.goSubScribeBtn.singleClick {
            SubscribeActivity.launch(it.context, "首页")
        }
    }
}
