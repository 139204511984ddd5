/*
 * Binds WeightChangeData rows as single-choice options showing the week count and the weekly
 * weight change in the user's unit. The binder remembers the selected position. A tap on a
 * different row calls func, moves the selected flag from the old item to the tapped one in
 * adapterItems, and redraws the whole list. Only the first row gets a 22dp start margin.
 */
package com.solnevik.fasteasy.itemBinders

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemChangeWeightBinding
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.WeightChangeData
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder
import units.DimensionUtils

class WeightChangeBinder(private val func: (WeightChangeData, Int) -> Unit) :
    BindingItemBinder<WeightChangeData, ItemChangeWeightBinding>() {

    /**
     * Index of the selected row, shared by every row of this binder. It is -1 until a bind sees a
     * selected item.
     */
    private var selectedPosition: Int = -1

    /**
     * Read once on first use, so a later change of unit is not seen by this binder instance.
     */
    private val weightUnit: String by lazy { UserManager.getWeightUnit() }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemChangeWeightBinding>,
        item: WeightChangeData
    ) {
        holder.binding.apply {
            val params = container.layoutParams as ViewGroup.MarginLayoutParams
            if (holder.adapterPosition == 0) {
                params.marginStart = DimensionUtils.intDpToPx(22)
            } else {
                // Reset to 0 because a recycled holder that was once at position 0 may be reused
                // at another position.
                params.marginStart = 0
            }
            container.layoutParams = params
            if (item.selected) {
                // This is set here but never cleared, so if several items are flagged selected,
                // the last one bound wins.
                selectedPosition = holder.adapterPosition
            }
            container.isSelected = item.selected
            weeksTv.text = "${item.week} ${weeksTv.context.getString(R.string.weeks1)}"
            weightTv.text = "${item.changeWeightPerWeek}$weightUnit/${weeksTv.context.getString(R.string.week1)}"
            container.singleClick {
                // Tapping the row that is already selected does nothing.
                if (selectedPosition != holder.adapterPosition) {
                    // func runs before the flags change, so it still sees the old selection in
                    // adapterItems.
                    func(item, holder.adapterPosition)
                    // The range check skips clearing while nothing has been selected yet, when the
                    // value is -1.
                    if (selectedPosition in 0..adapterItems.lastIndex) {
                        (adapterItems[selectedPosition] as WeightChangeData).selected = false
                    }
                    (adapterItems[holder.adapterPosition] as WeightChangeData).selected = true
                    selectedPosition = holder.adapterPosition
                    // Rebinding every row redraws both the old and the new row's isSelected state.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
