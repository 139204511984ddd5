/*
 * Binds the BMI row of the statistics list: the raw BMI value goes both to the bmiView gauge and,
 * as text, to bmiTv, and a weight-category label is picked from string resources by comparing that
 * value against fixed thresholds.
 */
package com.solnevik.fasteasy.itemBinders.personStatistic

import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemBmiBinding
import com.solnevik.fasteasy.itemBinders.MineItemBinder
import com.solnevik.fasteasy.model.mine.MineBaseImpl
import com.solnevik.fasteasy.model.mine.MineBmiData
import me.simple.nm.multitype.BindingViewHolder

class BmiItemBinder : MineItemBinder<MineBaseImpl, ItemBmiBinding>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemBmiBinding>,
        item: MineBaseImpl
    ) {
        // Any other item type sets nothing, so the views keep whatever they last showed.
        if (item is MineBmiData) {
            holder.binding.apply {
                bmiView.currentBmi = item.bmi
                // Float.toString prints the value unformatted, so 22.5 shows as "22.5" and 22.0 as
                // "22.0".
                bmiTv.text = item.bmi.toString()
                // Bands: below 18.5 underweight, below 24 healthy, below 28 overweight,
                // otherwise obese; for example 22.0 shows healthy and 28.0 shows obese.
                bmiDescTv.text = when {
                    item.bmi < 18.5f -> {
                        App.instance.getString(R.string.underweight)
                    }
                    item.bmi < 24f -> {
                        App.instance.getString(R.string.healthy_weight)
                    }
                    item.bmi < 28f -> {
                        App.instance.getString(R.string.overweight)
                    }
                    else -> {
                        App.instance.getString(R.string.obese)
                    }
                }
            }
        }
    }

}
