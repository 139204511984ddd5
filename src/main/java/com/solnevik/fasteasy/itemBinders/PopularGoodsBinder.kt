/*
 * Binds GoodsConfig items into the ItemGoodsPopularBinding layout, running the same parent
 * GoodsConfigBinder logic as GoodsBinder with its own layout.
 */
package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.databinding.ItemGoodsPopularBinding
import com.solnevik.fasteasy.model.resp.GoodsConfig
import me.simple.nm.multitype.BindingViewHolder

class PopularGoodsBinder : GoodsConfigBinder<ItemGoodsPopularBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemGoodsPopularBinding>,
        item: GoodsConfig
    ) {
        super.onBindViewHolder(holder, item)
    }
}
