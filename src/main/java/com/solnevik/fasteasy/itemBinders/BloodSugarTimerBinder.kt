/*
 * Binds a BloodSugarData row by showing its time string as an hour label in timerTv.
 */
package com.solnevik.fasteasy.itemBinders

import com.solnevik.fasteasy.databinding.ItemBloodSugarTimerBinding
import com.solnevik.fasteasy.model.BloodSugarData
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class BloodSugarTimerBinder : BindingItemBinder<BloodSugarData, ItemBloodSugarTimerBinding>() {

    override fun onBindViewHolder(holder: BindingViewHolder<ItemBloodSugarTimerBinding>, item: BloodSugarData) {
        // A value with "+" gets "h" before each plus, so "16+" shows "16h+"; any other value gets
        // "h" appended, so "12" shows "12h".
        holder.binding.timerTv.text = if (item.time.contains("+")) item.time.replace("+","h+") else "${item.time}h"
    }

}
