package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.activity.SubscribeActivity
import com.solnevik.fasteasy.databinding.ItemPlanDetailDietNoVipBinderBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import me.simple.ktx.e
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.a_2

/**
 * Diet teaser on the plan detail page for users without VIP. The item is never read.
 */
class PlanDetailDietNoVipBinder :
    a_2<PlanDetailListBean, ItemPlanDetailDietNoVipBinderBinding>() {

    override fun g(
        holder: BindingViewHolder<ItemPlanDetailDietNoVipBinderBinding>,
        item: PlanDetailListBean
    ) {
        holder.binding.apply {
            // The block sends the report first, then launches SubscribeActivity with the view's
            // context.
            ivCover.e {
                ReportHelper.reportHomeDietNoVipClick("计划详情页")
                SubscribeActivity.launch(it.context, "计划详情页饮食推荐")
            }
        }
    }
}
