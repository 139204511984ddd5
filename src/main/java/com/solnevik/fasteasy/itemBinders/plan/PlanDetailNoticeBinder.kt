/*
 * Supplies the notice row type of the plan detail list. Binding reads nothing from the item, so
 * the row shows only what its layout defines.
 */
package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.databinding.ItemPlanDetailNoticeBinderBinding
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

class PlanDetailNoticeBinder : BindingItemBinder<PlanDetailListBean, ItemPlanDetailNoticeBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPlanDetailNoticeBinderBinding>,
        item: PlanDetailListBean
    ) {
        // The notice layout is static; nothing to bind
    }
}
