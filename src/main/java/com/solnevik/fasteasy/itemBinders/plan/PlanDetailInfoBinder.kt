package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.databinding.ItemPlanDetailInfoBinderBinding
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import com.solnevik.fasteasy.model.resp.FastingPlanListResp
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.a_2

/**
 * Plan description row on the plan detail page.
 */
class PlanDetailInfoBinder : a_2<PlanDetailListBean, ItemPlanDetailInfoBinderBinding>() {

    override fun g(
        holder: BindingViewHolder<ItemPlanDetailInfoBinderBinding>,
        item: PlanDetailListBean
    ) {
        holder.binding.apply {
            // Because apply is inline, this return leaves g itself. data must be a
            // FastingPlanListResp.
            item.data ?: return
            val plan = item.data as FastingPlanListResp
            // Null content becomes empty text.
            content.text = plan.content ?: ""
        }
    }
}
