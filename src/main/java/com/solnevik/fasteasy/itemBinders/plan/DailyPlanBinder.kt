package com.solnevik.fasteasy.itemBinders.plan

import android.view.View
import com.solnevik.fasteasy.databinding.ItemFastingPlanDailyBinderBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.plan.FastingPlanListBean
import me.simple.ktx.e
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.a_2
import units.ImageLoader

/**
 * Daily plan row in the plan list. Unlike the custom and weekly rows, it sends a report before
 * calling onItemClick.
 */
class DailyPlanBinder(
    private val onItemClick: (FastingPlanListBean) -> Unit
) :
    a_2<FastingPlanListBean, ItemFastingPlanDailyBinderBinding>() {

    override fun g(
        holder: BindingViewHolder<ItemFastingPlanDailyBinderBinding>,
        item: FastingPlanListBean
    ) {
        // Every field is set on every bind, so a recycled holder keeps no values from another
        // plan. A null dataBean empties the texts.
        holder.binding.apply {
            difficultyBar.setProgress(item.dataBean?.level ?: 0)
            units.ImageLoader(item.dataBean?.icon)
            titleTv.text = item.dataBean?.title
            descriptionTv.text = item.dataBean?.subtitle
            levelTv.text = item.dataBean?.level_text
            // The VIP tag is shown only for paid plans
            vipTag.visibility = if (item.dataBean?.is_free == 0) View.VISIBLE else View.INVISIBLE
        }

        holder.itemView.e {
            // A null isRecommend is reported as false. The report is sent before onItemClick runs.
            ReportHelper.reportFastingPlanClick(item.dataBean, item.isRecommend ?: false)
            onItemClick.invoke(item)
        }
    }
}
