/*
 * Binds the start button row of the plan detail list, whose item.data holds the plan as a
 * FastingPlanListResp. The button text gets a leading VIP icon for a paid plan when the current
 * user is known not to be VIP. Tapping the button hands the plan to startPlan.
 */
package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemPlanDetailButtonBinderBinding
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import com.solnevik.fasteasy.model.resp.FastingPlanListResp
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

class PlanDetailButtonBinder(
    private val startPlan: (FastingPlanListResp) -> Unit
) :
    BindingItemBinder<PlanDetailListBean, ItemPlanDetailButtonBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPlanDetailButtonBinderBinding>,
        item: PlanDetailListBean
    ) {

        // Without data the row is left unbound; with data, the cast throws unless it is a
        // FastingPlanListResp.
        item.data ?: return
        val plan = item.data as FastingPlanListResp
        // Paid plan for a non-VIP user: put the VIP icon on the button
        if (plan.is_free == 0 && UserManager.user?.is_vip == false) {
            val drawable = holder.itemView.context.getDrawable(R.drawable.ic_vip_icon_trans)
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // own size.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            holder.binding.buttonText.setCompoundDrawables(
                drawable, null, null, null
            )
        } else {
            // The icon is cleared explicitly so a reused view does not keep it. A null user also
            // lands here, because null == false is false.
            holder.binding.buttonText.setCompoundDrawables(
                null, null, null, null
            )
        }
        val binding = holder.binding
        binding.startButton.singleClick {
            startPlan.invoke(plan)
        }
    }
}
