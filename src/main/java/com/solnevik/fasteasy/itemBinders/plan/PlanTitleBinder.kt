/*
 * Binds a section header row in the fasting plan list from the item's itemTitle. Unlike the plan
 * rows, it reads nothing from dataBean and sets no click handling.
 */
package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.databinding.ItemFastingPlanTitleBinderBinding
import com.solnevik.fasteasy.model.plan.FastingPlanListBean
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

class PlanTitleBinder : BindingItemBinder<FastingPlanListBean, ItemFastingPlanTitleBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFastingPlanTitleBinderBinding>,
        item: FastingPlanListBean
    ) {
        holder.binding.titleTv.text = item.itemTitle
    }
}
