/*
 * Supplies a static row from the HomeBottomSpaceBinding layout; the bind callback sets nothing, so
 * every HomeBaseImpl item shows the same view.
 */
package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.databinding.HomeBottomSpaceBinding
import com.solnevik.fasteasy.model.HomeBaseImpl
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class HomeBottomSpaceBinder:BindingItemBinder<HomeBaseImpl, HomeBottomSpaceBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<HomeBottomSpaceBinding>,
        item: HomeBaseImpl
    ) {
    }
}
