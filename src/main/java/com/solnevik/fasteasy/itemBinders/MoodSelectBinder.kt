/*
 * Binds mood options as a single-choice row where each cell is a fifth of the usable width. A tap
 * reports the choice, moves the selected flag from the old item to the new one, and refreshes both
 * with a payload.
 */
package com.solnevik.fasteasy.itemBinders

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemMoodBinding
import com.solnevik.fasteasy.model.MoodData
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder
import units.DimensionUtils

class MoodSelectBinder(private val onSelect: (Int) -> Unit) :
    BindingItemBinder<MoodData, ItemMoodBinding>() {

    /**
     * Screen width minus 74dp, split five ways with integer division. For example, 1080px at
     * density 3 gives (1080 - 222) / 5 = 171px.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth() - DimensionUtils.intDpToPx(74)) / 5

    private fun bindSelection(binding: ItemMoodBinding, data: MoodData) {
        binding.moodImg.setImageResource(data.img)
        binding.moodTextTv.text = data.moodStr
        if (!data.selected) {
            binding.moodImg.alpha = 0.5f
            binding.moodTextTv.setTextColor(
                ContextCompat.getColor(binding.moodImg.context, R.color.grayTextColor)
            )
        } else {
            binding.moodImg.alpha = 1f
            binding.moodTextTv.setTextColor(
                ContextCompat.getColor(binding.moodImg.context, R.color.blackTextColor)
            )
        }
    }

    /**
     * -1 means nothing has been picked yet.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemMoodBinding>,
        item: MoodData,
    ) {
        val binding = holder.binding
        bindSelection(binding, item)
        binding.container.apply {
            val layoutParams = layoutParams
            layoutParams.width = itemWidth
            this.layoutParams = layoutParams
        }
        binding.container.singleClick {
            //No1.只做当前选中状态
            //No2. 缓存上一次选择的position
            //No3. 使用partial刷新
            if (selectedPosition != holder.adapterPosition) {
                // The callback gets a 1-based number, e.g. the first cell reports 1.
                onSelect(holder.adapterPosition + 1)
                // The range check skips clearing when nothing was picked or the old position lies
                // past the current list.
                if (selectedPosition >= 0 && selectedPosition <= adapterItems.lastIndex) {
                    (adapterItems[selectedPosition] as MoodData).selected = false
                    adapter.notifyItemChanged(selectedPosition, "update")
                }
                selectedPosition = holder.adapterPosition
                (adapterItems[holder.adapterPosition] as MoodData).selected = true
                adapter.notifyItemChanged(holder.adapterPosition, "update")
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemMoodBinding>,
        item: MoodData,
        payloads: List<Any>,
    ) {
        // An empty payload list goes to the parent's full bind. Any non-empty list, whatever it
        // holds, only repaints the selection look through bindSelection.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        } else {
            bindSelection(holder.binding, item)
        }
    }
}
