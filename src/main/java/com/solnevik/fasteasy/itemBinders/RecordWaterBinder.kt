package com.solnevik.fasteasy.itemBinders

import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.databinding.ItemRecordWaterBinding
import com.solnevik.fasteasy.model.resp.TimeLineResp
import me.simple.ktx.c
import me.simple.ktx.f
import me.simple.nm.multitype.a_2
import me.simple.nm.multitype.BindingViewHolder

/**
 * 时间轴中的饮水条目
 */
class RecordWaterBinder : a_2<TimeLineResp, ItemRecordWaterBinding>() {
    override fun g(
        holder: BindingViewHolder<ItemRecordWaterBinding>,
        item: TimeLineResp
    ) {
        holder.a().run {
            // Both branches set dayTv and circle, so a recycled holder never keeps the previous
            // item's state.
            if (item.showTime) {
                dayTv.f()
                circle.f()
                dayTv.text = "${item.day?.week}\n${item.day?.day}"
            } else {
                dayTv.c()
                circle.c()
            }
            // A null drink leaves just " ml". The volume uses size 20, smaller than the 26 used
            // for steps.
            SpanUtils.c0(waterNumberTv)
                .a("${item.drink?.drink_volume ?: ""}").t().E(20, true)
                .a(" ml").E(16, true)
                .p()

        }
    }
}
