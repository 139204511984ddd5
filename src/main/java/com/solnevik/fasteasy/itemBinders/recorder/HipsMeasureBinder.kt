/*
 * Hips entry of the body-measure list. It sets the green chart palette, icons and label. It
 * records hip input in both units, then updates the cached chart at adapter position 4 so the list
 * shows the value without a reload.
 */
package com.solnevik.fasteasy.itemBinders.recorder

import android.graphics.Color
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.BodyMeasureActivity
import com.solnevik.fasteasy.customView.LineChartView
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.bodyRecorder.RecorderChartData
import com.solnevik.fasteasy.model.req.BodyRecordReq
import units.DimensionUtils

class HipsMeasureBinder(val activity: BodyMeasureActivity) :
    BaseRecordItemBinder(activity) {


    override fun styleChart(chart: LineChartView) {
        with(chart) {
            // startColor has six digits and so is opaque; endColor carries an alpha of 00, so the
            // gradient ends transparent.
            startColor=Color.parseColor("#8BFFCE")
            endColor= Color.parseColor("#008BFFCE")
            shadowLineColor= Color.parseColor("#85eec1")
            circleColor= Color.parseColor("#00D47A")
            lineColor= Color.parseColor("#00D47A")
        }
    }

    override fun getEditIcon(): Int = R.drawable.icon_edit_hips

    override fun getEmptyIcon(): Int = R.drawable.icon_hips_empty

    override fun getLabel(): String {
        return App.get().getString(R.string.hips)
    }

    override fun onEditClick() {
        ReportHelper.instance.reportMeasureTypeClick("臀围")
        // The dialog returns the raw value in the active unit. DimensionUtils derives the other
        // unit so that hipline_cm and hipline_ft are both sent.
        dialog.showMeasureInput(activity.dayAlias,getLabel()) { value ->
            val mCm=if (isChinaUnit) value.toFloat() else DimensionUtils.intFeetToCm(value)
            val mFt=if (isChinaUnit) DimensionUtils.intCmToFeet(value) else value.toFloat()
            // The save is reported only after the dialog returns a value, so a cancelled input
            // sends no save event.
            ReportHelper.instance.reportMeasureSaveClick("臀围")
            editValue(
                BodyRecordReq(
                    activity.selectDay,
                    hipline_cm = mCm,
                    hipline_ft=mFt
                )
            )
            // Position 4 is read only when the list reaches it. Lists with two or fewer points are
            // left unchanged. Otherwise the first point's dataStatus is set, the last point
            // receives the new cm and ft values, and position 4 is redrawn with the "update"
            // payload.
            if (adapterItems.lastIndex>=4){
                (adapterItems[4] as RecorderChartData)?.contentData?.let {
                    if (it.size>2){
                        it[0].dataStatus=true
                        val datas = it[it.lastIndex].datas
                        datas?.ft=mFt
                        datas?.cm=mCm
                        adapter.notifyItemChanged(4,"update")
                    }
                }
            }
        }
    }
}
