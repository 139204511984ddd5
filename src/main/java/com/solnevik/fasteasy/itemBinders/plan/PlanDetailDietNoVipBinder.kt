/*
 * Binds the locked diet row of the plan detail list and never reads the item's data. Tapping the
 * cover reports the click and opens SubscribeActivity, passing fixed labels for where the click
 * came from.
 */
package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.activity.SubscribeActivity
import com.solnevik.fasteasy.databinding.ItemPlanDetailDietNoVipBinderBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

class PlanDetailDietNoVipBinder :
    BindingItemBinder<PlanDetailListBean, ItemPlanDetailDietNoVipBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPlanDetailDietNoVipBinderBinding>,
        item: PlanDetailListBean
    ) {
        holder.binding.apply {
            // it is the clicked cover view, and its context is used to start the activity.
            cover.singleClick {
                ReportHelper.reportDietNoVipClick("计划详情页")
                SubscribeActivity.launch(it.context, "计划详情页饮食推荐")
            }
        }
    }
}
