/*
 * Fills a home record item's weight, water and step cards, gives each card a rounded tinted
 * background, and wires click areas that post edit events to EventBus. The full bind paints the
 * backgrounds, fills all three cards and sets up the clicks. The payload bind refreshes a single
 * card, chosen by the first payload string. The unit flag and unit labels are read from
 * UserManager lazily, once per binder instance, so later unit changes are not seen by that
 * instance.
 */
package com.solnevik.fasteasy.itemBinders.record

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemWeightWaterStepTrackerBinding
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.HomeBaseImpl
import com.solnevik.fasteasy.model.resp.HomeMainResp
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder
import units.DimensionUtils

/**
 * Shows the weight, water and step trackers of a home record item.
 */
class WeightWaterStepBinder : BindingItemBinder<HomeBaseImpl, ItemWeightWaterStepTrackerBinding>() {

    /**
     * True only when a user exists and reports China units; a null user falls through to the pound
     * value in bindWeight.
     */
    private val chinaUnit by lazy {
        UserManager.getUser()?.isChinaUnit() == true
    }

    private val waterUnit by lazy {
        UserManager.getVolumeUnit()
    }

    private val weightUnit by lazy {
        UserManager.getWeightUnit()
    }

    companion object {

        /**
         * Pass one of these keys as the first payload of a partial change notification so that
         * only that card is rebound.
         */
        const val UPDATE_WEIGHT = "update_weight"
        const val UPDATE_WATER = "update_water"
        const val UPDATE_STEP = "update_step"
    }

    private fun bindStep(binding: ItemWeightWaterStepTrackerBinding, item: HomeMainResp) {
        val stepTargetValue = item.target_walk_volume ?: 0
        val stepNowValue = item.walk_volume ?: 0
        binding.stepValueText.text = "${stepNowValue}/${stepTargetValue}${
            App.instance().getString(R.string.steps)
        }"
        // The ratio is now over the target, with the divisor raised to at least 1 so a zero target
        // cannot divide by zero: 3000 of 6000 gives 0.5f, 0 of 0 gives 0f, and 9000 of 6000 gives
        // 1.5f.
        binding.stepProgressView.startAnim(stepNowValue * 1f / stepTargetValue.coerceAtLeast(1))
        // A met target, including 0 steps against a target of 0, shows the complete icon.
        // Otherwise the arrow is shown only for today's record, matching the step click, which
        // posts only for today.
        if (stepNowValue >= stepTargetValue) {
            binding.stepArrowImage.visible()
            binding.stepArrowImage.setImageResource(R.drawable.icon_record_step_complete)
        } else {
            if (item.isToday) {
                binding.stepArrowImage.visible()
            } else {
                binding.stepArrowImage.gone()
            }
            binding.stepArrowImage.setImageResource(R.drawable.icon_record_more_arrow)
        }
    }

    private fun bindWater(binding: ItemWeightWaterStepTrackerBinding, item: HomeMainResp) {
        val waterTargetValue = item.target_drink_volume ?: 0
        val waterNowValue = item.drink_volume ?: 0
        binding.waterValueText.text = "${waterNowValue}/${
            waterTargetValue
        }${waterUnit}"
        binding.waterProgressView.startAnim(waterNowValue * 1f / waterTargetValue.coerceAtLeast(1))
        // Only the image changes here; the water arrow's visibility is never set by this binder.
        if (waterNowValue >= waterTargetValue) {
            binding.waterArrowImage.setImageResource(R.drawable.icon_record_water_complete)
        } else {
            binding.waterArrowImage.setImageResource(R.drawable.icon_record_more_arrow)
        }
    }

    private fun bindWeight(binding: ItemWeightWaterStepTrackerBinding, item: HomeMainResp) {
        // kg is used for China units, lb otherwise.
        val weightValue = if (chinaUnit) {
            item.cur_weight_kg
        } else {
            item.cur_weight_lb
        }
        // Text that cannot be parsed becomes 0f, so it shows the no-data string instead of
        // throwing.
        val validValue = try {
            weightValue?.toFloat() ?: 0f
        } catch (e: Exception) {
            0f
        }
        if ((weightValue == null) || (validValue <= 0f)) {
            binding.weightValueText.text =
                binding.weightValueText.context.getString(R.string.no_data)
        } else {
            // The raw text is shown, not the parsed float, so "62.50" stays "62.50" before the
            // unit.
            binding.weightValueText.text = "$weightValue${weightUnit}"
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemWeightWaterStepTrackerBinding>,
        item: HomeBaseImpl
    ) {
        // Items that are not HomeMainResp leave the holder's views as they were.
        val data = item as? HomeMainResp ?: return
        with(holder.binding) {
            // A fresh drawable is built on every full bind. All three cards share the 10dp radius
            // and differ only in color.
            val weightBgDrawable = GradientDrawable()
            weightBgDrawable.setColor(ColorStateList.valueOf(Color.parseColor("#EAFAFC")))
            weightBgDrawable.cornerRadius = DimensionUtils.intDpToPx(10).toFloat()
            weightBg.background = weightBgDrawable

            val waterBgDrawable = GradientDrawable()
            waterBgDrawable.setColor(ColorStateList.valueOf(Color.parseColor("#EBF3FA")))
            waterBgDrawable.cornerRadius = DimensionUtils.intDpToPx(10).toFloat()
            waterBg.background = waterBgDrawable

            val stepBgDrawable = GradientDrawable()
            stepBgDrawable.setColor(ColorStateList.valueOf(Color.parseColor("#FDF2ED")))
            stepBgDrawable.cornerRadius = DimensionUtils.intDpToPx(10).toFloat()
            stepBg.background = stepBgDrawable
            bindWeight(this, data)
            bindWater(this, data)
            bindStep(this, data)

            waterClickArea.singleClick {
                EventBus.get().with("editWaterRecord").postValue(true)
            }
            weightClickArea.singleClick {
                // Both weights go through toString, so a null field reaches formatWeight as the
                // text "null".
                EventBus.get().with("editWeightRecord")
                    .postValue(
                        UserManager.formatWeight(
                            data.cur_weight_kg.toString(),
                            data.cur_weight_lb.toString()
                        )
                    )
            }
            stepClickArea.singleClick {
                if (data.isToday) {
                    // A null target is posted as the text "null".
                    EventBus.get().with("editStepRecord").postValue(data.target_walk_volume.toString())
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemWeightWaterStepTrackerBinding>,
        item: HomeBaseImpl,
        payloads: List<Any>
    ) {
        // Only the first payload is read. A non-string payload or a non-HomeMainResp item skips
        // binding entirely. Any string other than the weight or water key, including unknown ones,
        // rebinds the step card.
        if (payloads.isNotEmpty()) {
            val partsData = payloads[0] as? String
            val data = item as? HomeMainResp
            if (partsData == null || data == null) return
            if (partsData == UPDATE_WEIGHT) {
                bindWeight(holder.binding, data)
            } else if (partsData == UPDATE_WATER) {
                bindWater(holder.binding, data)
            } else {
                bindStep(holder.binding, data)
            }
        } else {
            // An empty payload list falls back to the full bind.
            super.onBindViewHolder(holder, item, payloads)
        }
    }


}
