package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.databinding.ItemRecordDayLayoutBinding
import com.solnevik.fasteasy.model.resp.TimeLineResp
import me.simple.nm.multitype.a_2
import me.simple.nm.multitype.BindingViewHolder

/**
 * 时间轴的 天 的条目
 */
class RecordDayBinder: a_2<TimeLineResp, ItemRecordDayLayoutBinding>() {
    override fun g(
        holder: BindingViewHolder<ItemRecordDayLayoutBinding>,
        item: TimeLineResp
    ) {
        // A null day gives null text, so the view shows nothing rather than a placeholder.
        holder.a().text.text = item.day?.month
    }
}
