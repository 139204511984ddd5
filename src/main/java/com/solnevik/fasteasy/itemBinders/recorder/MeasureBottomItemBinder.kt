/*
 * Binds the footer row of the body-measure list from ItemBodyMeasureBottomBinding. It uses the
 * same RecorderChartData item type as the chart rows, but everything it shows comes from the
 * layout itself.
 */
package com.solnevik.fasteasy.itemBinders.recorder

import com.solnevik.fasteasy.databinding.ItemBodyMeasureBottomBinding
import com.solnevik.fasteasy.model.bodyRecorder.RecorderChartData
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

/**
 * Footer row. Nothing depends on the item, so onBindViewHolder is empty.
 */
class MeasureBottomItemBinder :
    BindingItemBinder<RecorderChartData, ItemBodyMeasureBottomBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemBodyMeasureBottomBinding>,
        item: RecorderChartData
    ) {
    }
}
