/*
 * Binds a weekly plan row by handing the plan's fast_days to the row's wpvView. The cast throws
 * for non-null data of another type, and null data leaves the view unchanged.
 */
package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.databinding.ItemPlanDetailWeeklyPeriodBinderBinding
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import com.solnevik.fasteasy.model.resp.FastingPlanListResp
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

class PlanDetailWeeklyBinder : BindingItemBinder<PlanDetailListBean, ItemPlanDetailWeeklyPeriodBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPlanDetailWeeklyPeriodBinderBinding>,
        item: PlanDetailListBean
    ) {
        (item.data as FastingPlanListResp?)?.run {
            holder.binding.wpvView.setData(this.fast_days)
        }
    }
}
