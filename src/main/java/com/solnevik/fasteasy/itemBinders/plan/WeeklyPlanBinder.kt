/*
 * Binds a weekly fasting plan row from item.dataBean: a difficulty bar from the plan's level, the
 * icon, title, subtitle, level text, a week view fed the plan's fast_days, and a VIP tag for paid
 * plans. A tap passes the item to onItemClick without reporting it.
 */
package com.solnevik.fasteasy.itemBinders.plan

import android.view.View
import com.solnevik.fasteasy.databinding.ItemFastingPlanWeeklyBinderBinding
import com.solnevik.fasteasy.model.plan.FastingPlanListBean
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder
import com.solnevik.fasteasy.helpers.ImageLoader

class WeeklyPlanBinder(
    private val onItemClick: (FastingPlanListBean) -> Unit
) :
    BindingItemBinder<FastingPlanListBean, ItemFastingPlanWeeklyBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFastingPlanWeeklyBinderBinding>,
        item: FastingPlanListBean
    ) {
        holder.binding.apply {
            // A missing dataBean or level sets the bar to 0.
            rbDifficulty.setProgress(item.dataBean?.level ?: 0)
            ImageLoader.loadUrlInto(ivFastingImg, item.dataBean?.icon)
            tvTitle.text = item.dataBean?.title
            tvDes.text = item.dataBean?.subtitle
            tvLevelText.text = item.dataBean?.level_text
            // fast_days goes to the week view as it stands, and it is null when dataBean is
            // missing.
            wsvWeekView.setData(item.dataBean?.fast_days)
            // The VIP tag is shown only for paid plans
            ivVipTag.visibility = if (item.dataBean?.is_free == 0) View.VISIBLE else View.INVISIBLE
        }
        holder.itemView.singleClick {
            onItemClick.invoke(item)
        }
    }
}
