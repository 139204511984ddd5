package com.solnevik.fasteasy.itemBinders

import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemRecordWeightBinding
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.resp.TimeLineResp
import me.simple.ktx.invisible
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

/**
 * 时间轴中的体重条目: the weight and its change in the user's unit, with an up or down flag.
 */
class WeightRecordBinder : BindingItemBinder<TimeLineResp, ItemRecordWeightBinding>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ItemRecordWeightBinding>, item: TimeLineResp) {
        holder.binding.run {
            if (item.showTime) {
                dayTv.visible()
                circle.visible()
                dayTv.text = "${item.day?.week}\n${item.day?.day}"
            } else {
                dayTv.invisible()
                circle.invisible()
            }
            val isChinaUnit = UserManager.getUser()?.isChinaUnit() == true
            val unit = UserManager.getWeightUnit()
            val change = (if (isChinaUnit) item.weight?.weight_change_kg else item.weight?.weight_change_lb)?.toFloatOrNull() ?: 0f
            SpanUtils.with(weightNumberTv)
                .append((if (isChinaUnit) item.weight?.weight_kg else item.weight?.weight_lb) ?: "").setBold().setFontSize(20, true)
                .append(" $unit").setFontSize(16, true)
                .create()
            changeWeightTv.text = "${if (change > 0) "+" else ""}$change$unit"
            flagImage.setImageResource(if (change > 0) R.drawable.icon_weight_up else R.drawable.icon_weight_down)
        }
    }
}
