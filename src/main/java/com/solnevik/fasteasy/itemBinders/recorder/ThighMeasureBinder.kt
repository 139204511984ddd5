/*
 * Thigh entry of the body-measure list. It paints the chart in a single cyan hue with a
 * translucent-to-clear fill, and supplies icons and label. After the measure dialog returns, it
 * saves thigh_cm and thigh_ft, then refreshes the chart held at adapter position 1.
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

class ThighMeasureBinder(val activity: BodyMeasureActivity) :
    BaseRecordItemBinder(activity) {
    override fun styleChart(chart: LineChartView) {
        with(chart) {
            // The fill starts from the line hue at partial alpha and ends at zero alpha. The
            // shadow, circle and line colors all use the opaque hue.
            startColor=Color.parseColor("#4704C8DB")
            endColor= Color.parseColor("#0004C8DB")
            shadowLineColor= Color.parseColor("#04C8DB")
            circleColor= Color.parseColor("#04C8DB")
            lineColor= Color.parseColor("#04C8DB")
        }
    }

    override fun getEditIcon(): Int =R.drawable.icon_edit_thigh

    override fun getEmptyIcon(): Int =R.drawable.icon_thigh_empty

    override fun getLabel(): String {
        return App.get().getString(R.string.thigh)

    }

    override fun onEditClick() {
        ReportHelper.instance.reportMeasureTypeClick("大腿围")
        dialog.showMeasureInput(activity.dayAlias,getLabel()) { value ->
            val mCm = if (isChinaUnit) value.toFloat() else DimensionUtils.intFeetToCm(value)
            val mFt = if (isChinaUnit) DimensionUtils.intCmToFeet(value) else value.toFloat()
            ReportHelper.instance.reportMeasureSaveClick("大腿围")
            editValue(
                BodyRecordReq(
                    activity.selectDay,
                    thigh_cm = mCm,
                    thigh_ft = mFt
                )
            )
            // The chart item sits at index 1. lastIndex >= 1 means the list has at least two
            // items, so the cast and the read are in range.
            if (adapterItems.lastIndex>=1){
                (adapterItems[1] as RecorderChartData)?.contentData?.let {
                    // The patch needs more than two points. It flags the first point, writes the
                    // new values into the last point, and notifies only position 1.
                    if (it.size>2){
                        it[0].dataStatus=true
                        val datas = it[it.lastIndex].datas
                        datas?.ft=mFt
                        datas?.cm=mCm
                        adapter.notifyItemChanged(1,"update")
                    }
                }
            }
        }
    }
}
