package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.databinding.ItemPlanDetailNoticeBinderBinding
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.a_2

/**
 * Notice row on the plan detail page. The item is never read, so every row looks the same.
 */
class PlanDetailNoticeBinder : a_2<PlanDetailListBean, ItemPlanDetailNoticeBinderBinding>() {

    override fun g(
        holder: BindingViewHolder<ItemPlanDetailNoticeBinderBinding>,
        item: PlanDetailListBean
    ) {
        // The notice layout is static; nothing to bind
    }
}
