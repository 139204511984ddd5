package com.solnevik.fasteasy.itemBinders

import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemRecordStepBinding
import com.solnevik.fasteasy.model.resp.TimeLineResp
import me.simple.nm.multitype.a_2
import me.simple.nm.multitype.BindingViewHolder

/**
 * 时间轴中的步数条目
 */
class RecordStepBinder: a_2<TimeLineResp, ItemRecordStepBinding>() {
    override fun g(
        holder: BindingViewHolder<ItemRecordStepBinding>,
        item: TimeLineResp
    ) {
        // A null walk or walk_volume leaves the number empty, so only the " steps" label shows.
        // The number is 26 and the label 16, as in the fasting record.
        SpanUtils.c0(holder.a().stepNumberTv)
            .a("${item.walk?.walk_volume ?: ""}").t().E(26,true)
            .a(" ${App.app.getString(R.string.steps)}").E(16,true)
            .p()
    }
}
