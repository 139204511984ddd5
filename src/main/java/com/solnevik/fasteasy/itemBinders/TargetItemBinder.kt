/*
 * Shows target options with at most one selected at a time. A full bind sets the title, the click
 * handler and the selection look. Clicks flip selected flags on the data and request payload
 * rebinds, which only repaint through bindSelectionState. selectedPosition links clicks across
 * rows.
 */
package com.solnevik.fasteasy.itemBinders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.solnevik.fasteasy.databinding.ItemTargetBinding
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder
import units.DimensionUtils

class TargetItemBinder : BindingItemBinder<TargetData, ItemTargetBinding>() {
    /**
     * Holds the adapter position of the selected row, or -1 when none is selected. It lives on the
     * binder, so every row of this type shares it.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemTargetBinding>,
        item: TargetData
    ) {
        holder.binding.run {
            this.targetTv.text = item.title

            this.clickArea.singleClick {
                //重复点击不触发
                if (selectedPosition != holder.adapterPosition) {
                    item.selected = !item.selected
                    // A non-empty payload sends the rebind through the payload overload, which redraws only the
                    // selection state.
                    adapter.notifyItemChanged(holder.adapterPosition, "update")
                    // Skips clearing when nothing was selected yet (-1) or when the stored
                    // position is past the end of the current list.
                    if (selectedPosition in 0..adapterItems.lastIndex) {
                        (adapterItems[selectedPosition] as TargetData).selected = false
                        adapter.notifyItemChanged(selectedPosition, "update")
                    }
                    selectedPosition = holder.adapterPosition
                }
            }
            // Runs on every full bind, so a recycled view shows this item's flag and not the
            // previous item's.
            bindSelectionState(this, item)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemTargetBinding>,
        item: TargetData,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            bindSelectionState(holder.binding, item)
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    private fun bindSelectionState(binding: ItemTargetBinding, data: TargetData) {
        binding.checkBox.isChecked = data.selected
        if (data.selected) {
            binding.layout.background = GradientDrawable().apply {
                this.color = ColorStateList.valueOf(Color.parseColor("#66A2F7FF"))
                this.cornerRadius = DimensionUtils.intDpToPx(31).toFloat()
            }
        } else {
            binding.layout.background = GradientDrawable().apply {
                this.color = ColorStateList.valueOf(Color.parseColor("#fbfbfb"))
                this.cornerRadius = DimensionUtils.intDpToPx(31).toFloat()
            }
        }
    }
}
