/*
 * Binds GoodsConfig items into the ItemGoodsBinding layout and leaves all binding work to
 * GoodsConfigBinder.
 */
package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.databinding.ItemGoodsBinding
import com.solnevik.fasteasy.model.resp.GoodsConfig
import me.simple.nm.multitype.BindingViewHolder

class GoodsBinder : GoodsConfigBinder<ItemGoodsBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ItemGoodsBinding>, item: GoodsConfig) {
        // Only forwards to the parent bind.
        super.onBindViewHolder(holder, item)
    }
}
