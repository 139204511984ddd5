/*
 * Binds a daily fasting plan row: a difficulty bar from the plan's level, the icon, title,
 * subtitle, level text and a VIP tag for paid plans, all read from item.dataBean. A tap first
 * reports the click through ReportHelper, then passes the item to the onItemClick callback.
 */
package com.solnevik.fasteasy.itemBinders.plan

import android.view.View
import com.solnevik.fasteasy.databinding.ItemFastingPlanDailyBinderBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.plan.FastingPlanListBean
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder
import com.solnevik.fasteasy.helpers.ImageLoader

class DailyPlanBinder(
    private val onItemClick: (FastingPlanListBean) -> Unit
) :
    BindingItemBinder<FastingPlanListBean, ItemFastingPlanDailyBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFastingPlanDailyBinderBinding>,
        item: FastingPlanListBean
    ) {
        holder.binding.apply {
            // A missing dataBean or level sets the bar to 0.
            difficultyBar.setProgress(item.dataBean?.level ?: 0)
            ImageLoader.loadUrlInto(fastingImage, item.dataBean?.icon)
            titleTv.text = item.dataBean?.title
            descriptionTv.text = item.dataBean?.subtitle
            levelTv.text = item.dataBean?.level_text
            // The VIP tag is shown only for paid plans
            vipTag.visibility = if (item.dataBean?.is_free == 0) View.VISIBLE else View.INVISIBLE
        }

        holder.itemView.singleClick {
            // A null isRecommend is reported as false, and the report always runs before the
            // callback.
            ReportHelper.reportFastingPlanClick(item.dataBean, item.isRecommend ?: false)
            onItemClick.invoke(item)
        }
    }
}
