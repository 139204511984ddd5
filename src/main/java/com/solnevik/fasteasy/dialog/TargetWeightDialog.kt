package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.event.TargetWeightEvent
import units.divideByFactorF
import units.multiplyByFactorF
import me.simple.ktx.e

class TargetWeightDialog(ctx: Context, onConfirm: ((String) -> Unit)?) : WeightPickerDialog(
    ctx, onConfirm
) {



    override fun bindViews(savedInstanceState: Bundle?) {
        super.bindViews(savedInstanceState)
        saveView.e {
            // Left picker gives the whole part and right the decimal, e.g. "65" and "5" make
            // "65.5".
            val value = "${leftPicker.selectedItem}.${rightPicker.selectedItem}"
            // Both fields are always filled. A null user counts as non-China, so the picked value
            // is taken as weightUs.
            if (UserManager.user?.isChinaUnit() == true) {
                TargetWeightEvent(
                    weight = value.toFloat(),
                    weightUs = value.toFloat().divideByFactorF()
                ).postEvent()
            } else {
                TargetWeightEvent(
                    weight = value.toFloat().multiplyByFactorF(),
                    weightUs = value.toFloat()
                ).postEvent()
            }
            // Receives the picked string in the unit shown, not converted.
            onConfirm?.invoke("${leftPicker.selectedItem}.${rightPicker.selectedItem}")
            dismiss()
        }
    }
}
