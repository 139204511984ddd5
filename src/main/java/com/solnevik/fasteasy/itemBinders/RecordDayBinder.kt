/*
 * Binds a timeline day header row by showing the month part of the item's day.
 */
package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.databinding.ItemRecordDayLayoutBinding
import com.solnevik.fasteasy.model.resp.TimeLineResp
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

/**
 * 时间轴的 天 的条目
 */
class RecordDayBinder: BindingItemBinder<TimeLineResp, ItemRecordDayLayoutBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemRecordDayLayoutBinding>,
        item: TimeLineResp
    ) {
        // A null day sets null text, which a TextView shows as empty.
        holder.binding.text.text = item.day?.month
    }
}
