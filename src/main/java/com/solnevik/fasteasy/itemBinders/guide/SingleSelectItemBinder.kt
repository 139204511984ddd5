/*
 * Binds a multi-select row where each click toggles the item's selected flag, then calls func and
 * refreshes the list. The row whose title equals the None_of_the_above string is exclusive.
 * Choosing it clears every other item, and choosing any other item clears it. That row is found by
 * comparing titles to the resource text.
 */
package com.solnevik.fasteasy.itemBinders.guide

import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemGuideSingleSelectBinding
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class SingleSelectItemBinder(val func: () -> Unit) :
    BindingItemBinder<TargetData, ItemGuideSingleSelectBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemGuideSingleSelectBinding>,
        item: TargetData
    ) {
        holder.binding.apply {
            textView.text = item.title
            textView.isSelected = item.selected
            textView.singleClick {
                // "None of the above" cannot be selected together with any other choice
                if (item.title == App.app.getString(R.string.None_of_the_above)) {
                    (adapterItems as List<TargetData>).forEach {
                        // Identity comparison keeps the clicked item out of the reset, so its flag
                        // is still toggled below. Clicking it twice therefore deselects it.
                        if (it !== item) it.selected = false
                    }
                } else {
                    // When the last item is the exclusive one, it is cleared directly. Otherwise
                    // the loop clears the first matching title and stops.
                    val last = adapterItems[adapterItems.lastIndex] as TargetData
                    if (last.title == App.app.getString(R.string.None_of_the_above)) {
                        last.selected = false
                    } else {
                        for (data in adapterItems) {
                            data as TargetData
                            if (data.title == App.app.getString(R.string.None_of_the_above)) {
                                data.selected = false
                                break
                            }
                        }
                    }
                }
                // The toggle runs after the clearing. For example, with None selected, clicking
                // another row clears None and then selects that row.
                item.selected = !item.selected
                func()
                adapter.notifyDataSetChanged()
            }
        }
    }
}
