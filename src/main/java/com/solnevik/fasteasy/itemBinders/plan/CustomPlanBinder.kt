/*
 * Binds one custom fasting plan into a list row, reading the icon URL, title, subtitle, level text
 * and free flag from item.dataBean. A tap hands the whole item to the onItemClick callback
 * supplied by the owner of the list.
 */
package com.solnevik.fasteasy.itemBinders.plan

import android.view.View
import com.solnevik.fasteasy.databinding.ItemFastingPlanCustomBinderBinding
import com.solnevik.fasteasy.model.plan.FastingPlanListBean
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder
import com.solnevik.fasteasy.helpers.ImageLoader

class CustomPlanBinder(
    private val onItemClick: (FastingPlanListBean) -> Unit
) :
    BindingItemBinder<FastingPlanListBean, ItemFastingPlanCustomBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFastingPlanCustomBinderBinding>,
        item: FastingPlanListBean
    ) {
        holder.binding.apply {
            // Every value is read through dataBean?, so a null dataBean leaves the texts null and
            // passes a null URL to ImageLoader.
            ImageLoader.loadUrlInto(fastingImage, item.dataBean?.icon)
            titleTv.text = item.dataBean?.title
            descriptionTv.text = item.dataBean?.subtitle
            levelTv.text = item.dataBean?.level_text
            // The VIP tag is shown only for paid plans
            vipTag.visibility = if (item.dataBean?.is_free == 0) View.VISIBLE else View.INVISIBLE
        }
        // The listener captures this bind's item, so it is registered again on every bind.
        holder.itemView.singleClick {
            onItemClick.invoke(item)
        }
    }
}
