/*
 * Binds a timeline fasting row: it passes the item's fasting entries to fastingView and shows the
 * week and day on two lines.
 */
package com.solnevik.fasteasy.itemBinders

import android.annotation.SuppressLint
import com.solnevik.fasteasy.databinding.ItemTimeLineFastingBinding
import com.solnevik.fasteasy.model.resp.TimeLineResp
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

/**
 * 时间轴禁食数据条目
 */
class TimeLineFastingBinder: BindingItemBinder<TimeLineResp, ItemTimeLineFastingBinding>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemTimeLineFastingBinding>,
        item: TimeLineResp
    ) {
        holder.binding.run {
            // A null fast list becomes an empty list, so fastingView always receives a non-null
            // value.
            fastingView.setData(item.fast?: arrayListOf())
            dayTv.text = "${item.day?.week}\n${item.day?.day}"
        }
    }
}
