/*
 * Binds a timeline water row: an optional day marker, plus the drink volume as a bold 20sp number
 * with a 16sp ml unit.
 */
package com.solnevik.fasteasy.itemBinders

import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.databinding.ItemRecordWaterBinding
import com.solnevik.fasteasy.model.resp.TimeLineResp
import me.simple.ktx.invisible
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

/**
 * 时间轴中的饮水条目
 */
class RecordWaterBinder : BindingItemBinder<TimeLineResp, ItemRecordWaterBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemRecordWaterBinding>,
        item: TimeLineResp
    ) {
        holder.binding.run {
            // showTime decides whether this row carries the day label and the timeline circle;
            // rows without it hide both.
            if (item.showTime) {
                dayTv.visible()
                circle.visible()
                // The week and the day go on two lines of the same view.
                dayTv.text = "${item.day?.week}\n${item.day?.day}"
            } else {
                dayTv.invisible()
                circle.invisible()
            }
            // A null drink or volume leaves the number empty, so only " ml" appears.
            SpanUtils.with(waterNumberTv)
                .append("${item.drink?.drink_volume ?: ""}").setBold().setFontSize(20, true)
                .append(" ml").setFontSize(16, true)
                .create()

        }
    }
}
