/*
 * Binds the diet recommendation row of the plan detail list by handing item.data, cast to a
 * mutable list of DietListResp, to the row's dietList view.
 */
package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.databinding.ItemPlanDetailDietBinderBinding
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import com.solnevik.fasteasy.model.resp.DietListResp
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

class PlanDetailDietBinder : BindingItemBinder<PlanDetailListBean, ItemPlanDetailDietBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPlanDetailDietBinderBinding>,
        item: PlanDetailListBean
    ) {
        holder.binding.apply {
            // Because apply is inline, this return leaves onBindViewHolder itself. data must be a list of
            // DietListResp.
            item.data ?: return
            // The element type in this cast is unchecked, so a list of some other type fails only
            // when its elements are read.
            val list = item.data as MutableList<DietListResp>
            dietList.bindData(list)
        }
    }
}
