/*
 * Chest entry of the body-measure list. It colors the chest chart, supplies its icons and label,
 * and on edit opens the inherited measure dialog. The entered value is saved in both units through
 * editValue, and then the chart item at adapter position 3 is patched in place.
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

class ChestMeasureBinder(val activity: BodyMeasureActivity) :
    BaseRecordItemBinder(activity) {
    override fun styleChart(chart: LineChartView) {
        with(chart) {
            // Eight-digit colors are read alpha first, so the 00 alpha on endColor fades the fill
            // gradient to fully transparent.
            startColor=Color.parseColor("#6B78CEFF")
            endColor= Color.parseColor("#0078CEFF")
            shadowLineColor= Color.parseColor("#96dafc")
            circleColor= Color.parseColor("#3FB9FF")
            lineColor= Color.parseColor("#3FB9FF")
        }
    }

    override fun getEditIcon(): Int = R.drawable.icon_icon_edit_chest

    override fun getEmptyIcon(): Int = R.drawable.icon_chest_empty

    override fun getLabel(): String {
        return App.get().getString(R.string.chest)
    }

    override fun onEditClick() {
        ReportHelper.instance.reportMeasureTypeClick("胸围")
        // When isChinaUnit is true, the input is taken as centimetres and the feet value is
        // derived from it; otherwise the conversion runs the other way. The request therefore
        // carries both bust fields.
        dialog.showMeasureInput(activity.dayAlias,getLabel()) { value ->
            val mCm=if (isChinaUnit) value.toFloat() else DimensionUtils.intFeetToCm(value)
            val mFt=if (isChinaUnit) DimensionUtils.intCmToFeet(value) else value.toFloat()
            ReportHelper.instance.reportMeasureSaveClick("胸围")
            editValue(
                BodyRecordReq(
                    activity.selectDay,
                    bust_cm = mCm,
                    bust_ft = mFt
                )
            )
            // This guard keeps index 3 in range. The chart is patched only when it holds more than
            // two points: the first point is flagged, the last point gets the new values, and then
            // a payload rebind runs.
            if (adapterItems.lastIndex>=3){
                (adapterItems[3] as RecorderChartData)?.contentData?.let {
                    if (it.size>2){
                        it[0].dataStatus=true
                        val datas = it[it.lastIndex].datas
                        datas?.ft=mFt
                        datas?.cm=mCm
                        adapter.notifyItemChanged(3,"update")
                    }
                }
            }
        }
    }
}
