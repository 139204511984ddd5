/*
 * Extends the weight picker so that saving a target weight posts a TargetWeightEvent with both
 * kilograms and pounds. It then passes the picked value to onConfirm and dismisses.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.event.TargetWeightEvent
import units.DimensionUtils
import me.simple.ktx.singleClick

class TargetWeightDialog(ctx: Context, onConfirm: ((String) -> Unit)?) : WeightPickerDialog(
    ctx, onConfirm
) {



    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        getSaveView().singleClick {
            // The two pickers give the whole and decimal parts, joined as for example "70.5". When
            // isChinaUnit is true the number is taken as kilograms and converted to pounds,
            // otherwise it is taken as pounds and converted to kilograms.
            val value = "${getLeftPicker().selectedItem}.${getRightPicker().selectedItem}"
            if (UserManager.user?.isChinaUnit() == true) {
                TargetWeightEvent(
                    value.toFloat(),
                    DimensionUtils.kgToPounds(value.toFloat())
                ).postEvent()
            } else {
                TargetWeightEvent(
                    DimensionUtils.poundsToKg(value.toFloat()),
                    value.toFloat()
                ).postEvent()
            }
            onConfirm?.invoke("${getLeftPicker().selectedItem}.${getRightPicker().selectedItem}")
            dismiss()
        }
    }
}
