/*
 * Binds one fasting tip image in a horizontal row: it shows the item's drawable, opens a web page
 * for it on tap, and sets margins by position so both outer edges get wider spacing.
 */
package com.solnevik.fasteasy.itemBinders

import android.content.Context
import android.view.ViewGroup
import com.solnevik.fasteasy.databinding.ItemFastingTipsLayoutBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.MoodData
import com.solnevik.fasteasy.web.WebActivity
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder
import units.DimensionUtils

class FastingTipItemBinder(val ctx: Context) :
    BindingItemBinder<MoodData, ItemFastingTipsLayoutBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFastingTipsLayoutBinding>,
        item: MoodData
    ) {
        val binding = holder.binding
        // adapterPosition is read at tap time, so the index query parameter follows the item's
        // current place in the list, e.g. the second tip sends index=1.
        binding.tipsImage.singleClick{
            ReportHelper.instance.reportFastingTipsClick()
            WebActivity.start(
                ctx,
                WebActivity.Builder().apply {
                    setUrl("http://m.tips-site.example/fast-tips/#/?index=${holder.adapterPosition}")
                    setShowTitleBar(true)
                }
            )
        }
        // Margins are reassigned on every bind because recycled views keep the previous position's
        // layout params.
        binding.tipsImage.setImageResource(item.img)
        // The first and the last item get the wider outer margins
        if (holder.adapterPosition == 0) {
            (binding.tipsImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // With a single item, position 0 is also the last index, so this first branch wins
                // and its end margin stays 0.
                marginStart = DimensionUtils.intDpToPx(22).toInt()
                marginEnd = 0
            }
        } else if (holder.adapterPosition == adapterItems.lastIndex) {
            (binding.tipsImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = DimensionUtils.intDpToPx(17).toInt()
                marginEnd = DimensionUtils.intDpToPx(22).toInt()
            }
        } else {
            (binding.tipsImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = DimensionUtils.intDpToPx(17).toInt()
                marginEnd = 0
            }
        }
    }
}
