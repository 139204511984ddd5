/*
 * Binds the home body record card from a HomeMainResp: six body measurements in the user's length
 * unit, plus one BodyStatusItemView per recorded body status. A full bind wires the two add
 * buttons to EventBus channels and rebuilds everything. A payload-driven partial bind either
 * inserts only the newest status or rebuilds the measurements and statuses. Rebuild paths clear
 * the container first, so repeated binds don't stack duplicate status views.
 */
package com.solnevik.fasteasy.itemBinders.record

import com.solnevik.fasteasy.customView.BodyStatusItemView
import com.solnevik.fasteasy.databinding.ItemBodyRecordBinding
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.HomeBaseImpl
import com.solnevik.fasteasy.model.resp.HomeMainResp
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

class BodyRecordBinder : BindingItemBinder<HomeBaseImpl, ItemBodyRecordBinding>() {

    /**
     * Payload values compared in the partial bind; any payload other than ADD_FEEL_EVENT takes the
     * rebuild branch, so UPDATE_MEASUREMENTS_EVENT works by falling through.
     */
    companion object {
        const val ADD_FEEL_EVENT = "addFeel"
        const val UPDATE_MEASUREMENTS_EVENT = "updateMeasurements"
    }

    /**
     * Read once per binder instance, so a later change of the user's unit is not seen by this
     * binder; with no user, the non-cm fields are used.
     */
    private val chinaUnitFlag by lazy { UserManager.getUser()?.isChinaUnit() ?: false }

    private val unitSuffix by lazy { UserManager.getUserLengthUnit() }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemBodyRecordBinding>,
        item: HomeBaseImpl
    ) {
        // Items that are not HomeMainResp are left unbound.
        val data = item as? HomeMainResp ?: return
        holder.binding.apply {
            // Both listeners capture this bound object, and partial binds do not replace them, so
            // they post the object from the last full bind.
            addBodyRecordImg.singleClick {
                EventBus.getDefault().with<HomeMainResp>("goRecordState")
                    .postValue(data)
            }
            addBodyMeasureImg.singleClick {
                EventBus.getDefault().with<HomeMainResp>("goBodyMeasureList")
                    .postValue(data)
            }
            // Cleared before bindMeasurements appends status views, because a recycled holder
            // still holds the previous item's views.
            holder.binding.bodyRecordContainer.removeAllViews()
            bindMeasurements(holder.binding, data)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemBodyRecordBinding>,
        item: HomeBaseImpl,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked; ADD_FEEL_EVENT adds just the newest status at the
            // top and relies on the rest already being shown.
            if (payloads[0] == ADD_FEEL_EVENT) {
                addFirstBodyStatus(holder.binding, item as? HomeMainResp ?: return)
            } else {
                holder.binding.bodyRecordContainer.removeAllViews()
                bindMeasurements(holder.binding, item as? HomeMainResp ?: return)
            }
        } else {
            // With no payload, the base implementation handles the bind.
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    /**
     * Expects the newly added status at index 0 of body_status; a null or empty list adds nothing.
     */
    private fun addFirstBodyStatus(binding: ItemBodyRecordBinding, data: HomeMainResp) {
        if (!data.body_status.isNullOrEmpty()) {
            BodyStatusItemView(binding.bodyRecordContainer.context).apply {
                setData(data.body_status!![0])
            }.let {
                binding.bodyRecordContainer.addView(it, 0)
            }
        }
    }

    private fun bindMeasurements(binding: ItemBodyRecordBinding, data: HomeMainResp) {
        // The China unit flag picks the _cm fields, and otherwise the _ft fields, for each of the
        // six measurements.
        val chest = if (chinaUnitFlag) {
            data.bust_cm
        } else {
            data.bust_ft
        }
        val biceps = if (chinaUnitFlag) {
            data.arm_cm
        } else {
            data.arm_ft
        }
        val thigh = if (chinaUnitFlag) {
            data.thigh_cm
        } else {
            data.thigh_ft
        }
        val waist = if (chinaUnitFlag) {
            data.waist_cm
        } else {
            data.waist_ft
        }
        val hips = if (chinaUnitFlag) {
            data.hipline_cm
        } else {
            data.hipline_ft
        }
        val calf = if (chinaUnitFlag) {
            data.calf_cm
        } else {
            data.calf_ft
        }

        // A missing value is shown as "0" followed by the unit suffix; for example, a null
        // waist_cm shows "0" with the user's length unit.
        binding.chestView.setValue(chest ?: "0", unitSuffix)
        binding.bicepsView.setValue(biceps ?: "0", unitSuffix)
        binding.thightView.setValue(thigh ?: "0", unitSuffix)
        binding.waistView.setValue(waist ?: "0", unitSuffix)
        binding.hipsView.setValue(hips ?: "0", unitSuffix)
        binding.calfView.setValue(calf ?: "0", unitSuffix)

        // Status views are appended in list order, so entry 0 ends up on top, the same slot
        // addFirstBodyStatus inserts into.
        data.body_status?.forEach {
            BodyStatusItemView(binding.bodyRecordContainer.context).apply {
                this.setData(it)
            }.let {
                binding.bodyRecordContainer.addView(it)
            }
        }
        // With no statuses, the container ends up empty.
        if (data.body_status == null || data.body_status.isNullOrEmpty()) {
            binding.bodyRecordContainer.removeAllViews()
        }
    }

}
