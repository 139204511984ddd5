/*
 * Binds one fasting record to recordView for each entry of the horizontal list that
 * FastingRecordsItemBinder builds; that binder constructs it with the record set's max_hours, or 1
 * when missing.
 */
package com.solnevik.fasteasy.itemBinders.personStatistic

import com.solnevik.fasteasy.databinding.ItemFastingRecordNumberBinding
import com.solnevik.fasteasy.model.resp.FastingRecordData
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class FastingRecordNumberItemBinder(private val maxHours: Int) :
    BindingItemBinder<FastingRecordData, ItemFastingRecordNumberBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFastingRecordNumberBinding>,
        item: FastingRecordData
    ) {
        holder.binding.apply {
            recordView.data = item
        }
    }
}
