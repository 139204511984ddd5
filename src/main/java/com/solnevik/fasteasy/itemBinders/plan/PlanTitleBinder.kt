package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.databinding.ItemFastingPlanTitleBinderBinding
import com.solnevik.fasteasy.model.plan.FastingPlanListBean
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.a_2

/**
 * Section header row in the plan list. Only itemTitle is read.
 */
class PlanTitleBinder : a_2<FastingPlanListBean, ItemFastingPlanTitleBinderBinding>() {

    override fun g(
        holder: BindingViewHolder<ItemFastingPlanTitleBinderBinding>,
        item: FastingPlanListBean
    ) {
        // A null itemTitle shows empty text.
        holder.binding.titleTv.text = item.itemTitle
    }
}
