/*
 * Binds the text row of the plan detail list, showing the content of the FastingPlanListResp held
 * in item.data.
 */
package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.databinding.ItemPlanDetailInfoBinderBinding
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import com.solnevik.fasteasy.model.resp.FastingPlanListResp
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

class PlanDetailInfoBinder : BindingItemBinder<PlanDetailListBean, ItemPlanDetailInfoBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPlanDetailInfoBinderBinding>,
        item: PlanDetailListBean
    ) {
        holder.binding.apply {
            // Because apply is inline, this return leaves onBindViewHolder itself. data must be a
            // FastingPlanListResp.
            item.data ?: return
            val plan = item.data as FastingPlanListResp
            // A null content sets an empty text, so a reused view never keeps the text of an
            // earlier plan.
            content.text = plan.content ?: ""
        }
    }
}
