/*
 * Binds the empty spacer at the end of the timeline and sizes it to itemHeight.
 */
package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.databinding.ItemTimeLineBottomBinding
import com.solnevik.fasteasy.model.resp.TimeLineResp
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

/**
 * 时间轴底部条目,占位
 */
class TimeLineBottomBinder: BindingItemBinder<TimeLineResp, ItemTimeLineBottomBinding>() {
    //条目高度
    var itemHeight = 0

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemTimeLineBottomBinding>,
        item: TimeLineResp
    ) {
        holder.binding.run {
            // Reassigning layoutParams applies the new height. With the default of 0 the spacer
            // collapses, so callers set itemHeight before binding.
            dividerSpace.layoutParams = dividerSpace.layoutParams.apply {
                this.height = itemHeight
            }
        }
    }
}
