package com.solnevik.fasteasy.itemBinders.plan

import android.view.View
import com.solnevik.fasteasy.databinding.ItemFastingPlanWeeklyBinderBinding
import com.solnevik.fasteasy.model.plan.FastingPlanListBean
import me.simple.ktx.e
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.a_2
import units.ImageLoader

/**
 * Weekly plan row in the plan list. It is the only row that passes fast_days to weekView.
 */
class WeeklyPlanBinder(
    private val onItemClick: (FastingPlanListBean) -> Unit
) :
    a_2<FastingPlanListBean, ItemFastingPlanWeeklyBinderBinding>() {

    override fun g(
        holder: BindingViewHolder<ItemFastingPlanWeeklyBinderBinding>,
        item: FastingPlanListBean
    ) {
        holder.binding.apply {
            // A null dataBean or level shows zero difficulty.
            difficultyRatingBar.setProgress(item.dataBean?.level ?: 0)
            units.ImageLoader(item.dataBean?.icon)
            titleText.text = item.dataBean?.title
            desText.text = item.dataBean?.subtitle
            levelText.text = item.dataBean?.level_text
            weekView.setData(item.dataBean?.fast_days)
            // The VIP tag is shown only for paid plans
            vipTagImage.visibility = if (item.dataBean?.is_free == 0) View.VISIBLE else View.INVISIBLE
        }
        // onItemClick gets the whole list item, not just dataBean.
        holder.itemView.e {
            onItemClick.invoke(item)
        }
    }
}
