/*
 * Binds the drinking-water row: it colours the legend dot, makes the add-water button open
 * DrinkActivity for today's formatted date, and turns the item's daily volumes into a
 * RecentFastingDataWrapper for drinkWaterView. The chart's top value is the larger of the highest
 * daily volume and the target, so both the bars and the target fit on one scale.
 */
package com.solnevik.fasteasy.itemBinders.personStatistic

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.solnevik.fasteasy.activity.DrinkActivity
import com.solnevik.fasteasy.databinding.ItemDrinkWaterBinding
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.itemBinders.MineItemBinder
import com.solnevik.fasteasy.model.RecentFastingData
import com.solnevik.fasteasy.model.RecentFastingDataWrapper
import com.solnevik.fasteasy.model.mine.MineBaseImpl
import com.solnevik.fasteasy.model.mine.MineDrinkWaterData
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingViewHolder
import java.util.Date

class DrinkWaterItemBinder : MineItemBinder<MineBaseImpl, ItemDrinkWaterBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemDrinkWaterBinding>,
        item: MineBaseImpl
    ) {
        // Other item types return early without touching the views.
        if (item !is MineDrinkWaterData) return
        val drink = item.drink
        // Target falls back to 1 when drink or total_volume is null and is raised to at least 1,
        // so 0.5 becomes 1 and the chart never gets a zero scale.
        val target = (drink?.total_volume ?: 1f).coerceAtLeast(1f)
        holder.binding.apply {
            pointOne.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                color = ColorStateList.valueOf(
                    Color.parseColor("#3FB9FF")
                )
            }
            addWater.singleClick {
                ReportHelper.reportDrinkVolumeClick()
                DrinkActivity.launch(
                    addWater.context,
                    DateUtils.dateFormat.format(Date())
                )
            }
            val chartList = arrayListOf<RecentFastingData>()
            var maxVolume = 0f
            drink?.list?.let {
                it.forEach {
                    // A null volume counts as 0 both for the maximum and for its chart point, and
                    // a null dayStr becomes an empty label.
                    if ((it.datas ?: 0f) > maxVolume) {
                        maxVolume = it.datas ?: 0f
                    }
                    chartList.add(
                        RecentFastingData(
                            it.datas ?: 0f,
                            it.dayStr ?: ""
                        )
                    )
                }
            }
            // With days peaking at 1500 and a target of 2000 the top is 2000; a 2500 peak keeps
            // 2500.
            if (maxVolume < target) maxVolume = target
            val data = RecentFastingDataWrapper(
                chartList,
                drink?.month ?: "--",
                target,
                maxVolume
            )
            drinkWaterView.data = data
        }
    }

}
