/*
 * Turns the item's recent-fasting list into RecentFastingData entries and hands them to the
 * recentFasting view inside a wrapper, together with the month label and the fixed values 0f and
 * 24f. The two legend dots are restyled as filled ovals on each bind.
 */
package com.solnevik.fasteasy.itemBinders.personStatistic

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.solnevik.fasteasy.databinding.ItemRecentFastingBinding
import com.solnevik.fasteasy.itemBinders.MineItemBinder
import com.solnevik.fasteasy.model.RecentFastingData
import com.solnevik.fasteasy.model.RecentFastingDataWrapper
import com.solnevik.fasteasy.model.mine.MineBaseImpl
import com.solnevik.fasteasy.model.mine.MineRecentFastingData
import me.simple.nm.multitype.BindingViewHolder

class RecentFastingBinder : MineItemBinder<MineBaseImpl, ItemRecentFastingBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemRecentFastingBinding>,
        item: MineBaseImpl
    ) {
        (item as? MineRecentFastingData)?.let {
            val binding = holder.binding
            binding.pointOne.run {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    color = ColorStateList.valueOf(Color.parseColor("#04C8DB"))
                }
            }
            binding.pointTwo.run {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    color = ColorStateList.valueOf(Color.parseColor("#A2F7FF"))
                }
            }
            val list = mutableListOf<RecentFastingData>()
            // Null entries become (0f, "") so the output keeps one entry per source element; a
            // null list produces an empty list.
            it.lately_fast?.list?.forEach { per ->
                list.add(
                    RecentFastingData(
                        per?.datas ?: 0f,
                        per?.dayStr ?: ""
                    )
                )
            }
            // A missing month shows "--".
            binding.recentFasting.data = (
                RecentFastingDataWrapper(
                    list,
                    it.lately_fast?.month ?: "--",
                    0f,
                    24f
                )
            )

        }
    }
}
