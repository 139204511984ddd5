/*
 * Weight picker for the record page. On save, it joins the left and right picker values into one
 * decimal number and posts a RecordWeightEvent with that number and its converted counterpart. The
 * user's unit setting decides which event slot gets the raw value.
 */
package com.solnevik.fasteasy.dialog

import android.content.Context
import android.os.Bundle
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.event.RecordWeightEvent
import me.simple.ktx.click
import units.DimensionUtils

open class RecordWeightDialog(ctx: Context) : WeightPickerDialog(ctx, null) {
    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        getSaveView().click {
            ReportHelper.reportWeightSaveClick("记录页")
            // Example: left "72" and right "5" give "72.5", which is parsed to the float 72.5.
            val result = "${getLeftPicker().selectedItem}.${getRightPicker().selectedItem}"
            val user = UserManager.getUser()
            // A missing user falls to the else branch, where the raw value fills the second slot
            // and poundsToKg of it the first.
            if (user != null && user.isChinaUnit()) {
                RecordWeightEvent(result.toFloat(), DimensionUtils.kgToPounds(result.toFloat())).postEvent()
            } else {
                RecordWeightEvent(DimensionUtils.poundsToKg(result.toFloat()), result.toFloat()).postEvent()
            }
            dismiss()
        }
    }
}
