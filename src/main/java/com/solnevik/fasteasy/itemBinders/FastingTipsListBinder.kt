/*
 * Hosts the fasting tips as a nested horizontal list: each bind wires a shared MultiTypeAdapter to
 * FastingTipItemBinder and fills it with three fixed tip images.
 */
package com.solnevik.fasteasy.itemBinders

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemFastingTipsBinding
import com.solnevik.fasteasy.model.HomeBaseImpl
import com.solnevik.fasteasy.model.MoodData
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

class FastingTipsListBinder(val ctx: Context) :
    BindingItemBinder<HomeBaseImpl, ItemFastingTipsBinding>() {
    /**
     * There is one adapter per binder instance, so every holder bound by this binder shares the
     * same adapter and item list.
     */
    private val tipsAdapter = MultiTypeAdapter()
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemFastingTipsBinding>,
        item: HomeBaseImpl
    ) {
        val binding = holder.binding
        tipsAdapter.register(MoodData::class.java, FastingTipItemBinder(ctx))
        binding.tipsList.layoutManager =
            LinearLayoutManager(binding.tipsList.context, LinearLayoutManager.HORIZONTAL, false)
        binding.tipsList.adapter = tipsAdapter
        // The incoming item is not read. Every bind resets the same three images, each unselected
        // and with an empty label.
        tipsAdapter.items = listOf(
            MoodData(R.drawable.icon_fasting_tips_first, false, ""),
            MoodData(R.drawable.icon_fasting_tips_second, false, ""),
            MoodData(R.drawable.icon_fasting_tips_third, false, ""),
        )
        tipsAdapter.notifyDataSetChanged()
    }
}
