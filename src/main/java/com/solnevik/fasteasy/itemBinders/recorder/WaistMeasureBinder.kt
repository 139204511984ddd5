/*
 * Waist entry of the body-measure list. It styles the orange chart and icons; unlike the other
 * three, it keeps the label inherited from BaseRecordItemBinder. On edit it saves waist values in
 * both units and refreshes the chart at adapter position 0.
 */
package com.solnevik.fasteasy.itemBinders.recorder

import android.graphics.Color
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.activity.BodyMeasureActivity
import com.solnevik.fasteasy.customView.LineChartView
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.bodyRecorder.RecorderChartData
import com.solnevik.fasteasy.model.req.BodyRecordReq
import units.DimensionUtils

class WaistMeasureBinder(val activity: BodyMeasureActivity) :
    BaseRecordItemBinder(activity) {


    override fun styleChart(chart: LineChartView) {
        with(chart) {
            startColor=Color.parseColor("#FFD4C8")
            endColor= Color.parseColor("#00FFD4C8")
            shadowLineColor= Color.parseColor("#ffb6a4")
            circleColor= Color.parseColor("#FF6E45")
            lineColor= Color.parseColor("#FF6E45")
        }
    }

    override fun getEditIcon(): Int = R.drawable.icon_edit_waist

    override fun getEmptyIcon(): Int = R.drawable.icon_waist_empty

    override fun onEditClick() {
        ReportHelper.instance.reportMeasureTypeClick("腰围")
        // getLabel is not overridden here, so the dialog title comes from the base binder. As in
        // the other binders, a value typed in one unit is converted so that waist_cm and waist_ft
        // are both set.
        dialog.showMeasureInput(activity.dayAlias,getLabel()) { value ->
            val mCm=if (isChinaUnit) value.toFloat() else DimensionUtils.intFeetToCm(value)
            val mFt=if (isChinaUnit) DimensionUtils.intCmToFeet(value) else value.toFloat()
            ReportHelper.instance.reportMeasureSaveClick("腰围")
            editValue(
                BodyRecordReq(
                    activity.selectDay,
                    waist_cm = mCm,
                    waist_ft=mFt
                )
            )
            // Position 0 exists whenever the list is not empty. With more than two chart points,
            // the first point is flagged, the last point takes the new values, and item 0 is
            // rebound with the "update" payload.
            if (adapterItems.isNotEmpty()){
                (adapterItems[0] as RecorderChartData)?.contentData?.let {
                    if (it.size>2){
                        it[0].dataStatus=true
                        val datas = it[it.lastIndex].datas
                        datas?.ft=mFt
                        datas?.cm=mCm
                        adapter.notifyItemChanged(0,"update")
                    }
                }
            }
        }
    }
}
