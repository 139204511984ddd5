/*
 * Binds a timeline step row as one spannable text: the step count in bold 26sp, then a 16sp steps
 * label.
 */
package com.solnevik.fasteasy.itemBinders

import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemRecordStepBinding
import com.solnevik.fasteasy.model.resp.TimeLineResp
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

/**
 * 时间轴中的步数条目
 */
class RecordStepBinder: BindingItemBinder<TimeLineResp, ItemRecordStepBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemRecordStepBinding>,
        item: TimeLineResp
    ) {
        // If walk or walk_volume is null, the number part is empty and only the label is left.
        SpanUtils.with(holder.binding.stepNumberTv)
            .append("${item.walk?.walk_volume ?: ""}").setBold().setFontSize(26,true)
            .append(" ${App.app.getString(R.string.steps)}").setFontSize(16,true)
            .create()
    }
}
