/*
 * Binds TargetData options as single-choice rows. Selected rows get an outlined rounded fill and
 * their own text color, and unselected rows get a plain rounded fill. A tap reports its position,
 * flags the new item, clears the old one and refreshes both through a payload.
 */
package com.solnevik.fasteasy.itemBinders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.solnevik.fasteasy.databinding.ItemFeedbackBinding
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder
import units.DimensionUtils

class TargetSelectBinder(private val onSelect: (Int) -> Unit) :
    BindingItemBinder<TargetData, ItemFeedbackBinding>() {

    private fun bindSelection(binding: ItemFeedbackBinding, data: TargetData) {
        if (data.selected) {
            binding.titleTv.setTextColor(Color.parseColor("#04C8DB"))
            binding.rootLayout.background = GradientDrawable().apply {
                color = ColorStateList.valueOf(Color.parseColor("#96A2F7FF"))
                cornerRadius = DimensionUtils.intDpToPx(31).toFloat()
                setStroke(DimensionUtils.intDpToPx(1), Color.parseColor("#04C8DB"))
            }
        } else {
            binding.titleTv.setTextColor(Color.parseColor("#333333"))
            binding.rootLayout.background = GradientDrawable().apply {
                color = ColorStateList.valueOf(Color.parseColor("#F5F5F5"))
                cornerRadius = DimensionUtils.intDpToPx(31).toFloat()
            }
        }
    }

    /**
     * Private and starting at -1, meaning no row has been picked yet.
     */
    private var selectedPosition = -1
    override fun onBindViewHolder(holder: BindingViewHolder<ItemFeedbackBinding>, item: TargetData) {
        val binding = holder.binding
        binding.titleTv.text = item.title
        binding.rootLayout.singleClick {
            //No2. 缓存上一次选择的position
            //No3. 使用静默刷新
            onSelect(holder.adapterPosition)
            // onSelect runs first on every tap with the 0-based position, even when the tapped row
            // is already selected and nothing else changes.
            if (holder.adapterPosition != selectedPosition) {
                // Toggles the flag; for a row not yet picked this sets it to true.
                item.selected = !item.selected
                if (selectedPosition != -1) {
                    // Guards against a stored position past the current list, e.g. a stored 5 with
                    // only 3 items skips the clearing.
                    if (selectedPosition < adapter.items.size) {
                        (adapter.items[selectedPosition] as TargetData).selected = false
                        adapter.notifyItemChanged(selectedPosition, "update")
                    }
                }
                adapter.notifyItemChanged(holder.adapterPosition, "update")
                selectedPosition = holder.adapterPosition
            }
        }
        bindSelection(holder.binding, item)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFeedbackBinding>,
        item: TargetData,
        payloads: List<Any>,
    ) {
        // Any non-empty payload, not only the update string, repaints just the selection; an empty
        // list goes to the parent's full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        } else {
            bindSelection(holder.binding, item)
        }
    }
}
