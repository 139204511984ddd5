/*
 * Binds the biceps row of the body-measure list. The base binder draws the row from the icons,
 * label and purple chart colors given here. On edit, the shared input dialog opens; the value
 * entered is turned into both cm and ft and sent through editValue. The cached chart item at
 * adapter position 5 is then patched so the row redraws straight away.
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

class ArmRecordItemBinder(val activity: BodyMeasureActivity) :
    BaseRecordItemBinder(activity) {

    override fun getEmptyIcon(): Int = R.drawable.icon_biceps_empty

    override fun getEditIcon(): Int = R.drawable.icon_edit_biceps

    override fun onEditClick() {
        ReportHelper.instance.reportMeasureTypeClick("手臂围")
        dialog.showMeasureInput(
            activity.dayAlias,
            getLabel()
        ) {
            // The dialog value is in centimetres for China units and in feet otherwise; the other
            // unit is computed, so the request always carries both fields.
            val cm = if (isChinaUnit) it.toFloat() else DimensionUtils.intFeetToCm(it)
            val ft = if (isChinaUnit) DimensionUtils.intCmToFeet(it) else it.toFloat()
            ReportHelper.instance.reportMeasureSaveClick("手臂围")
            val params = BodyRecordReq(
                day = activity.selectDay,
                arm_cm = cm,
                arm_ft = ft
            )
            // editValue only starts a coroutine, so the local patch below runs at once, without
            // waiting for the server reply.
            editValue(params)
            //本地修改数据
            if (adapterItems.lastIndex >= 5) {
                // Assumes the arm row sits at adapter position 5; if another item type is there,
                // the cast throws.
                val itemData = adapterItems[5] as RecorderChartData
                // With two or fewer entries, nothing is patched locally and the row keeps its old
                // look.
                if ((itemData.contentData?.size ?: 0) > 2) {
                    // Entry 0's dataStatus decides empty or chart state in onBindViewHolder, so
                    // setting it switches the row to the chart view.
                    itemData.contentData?.get(0)?.dataStatus = true
                    // The new value goes into the last entry, which is the first one the
                    // current-value scan reads.
                    itemData.contentData?.get(itemData.contentData!!.lastIndex)?.datas?.ft = ft
                    itemData.contentData?.get(itemData.contentData!!.lastIndex)?.datas?.cm = cm
                    adapter.notifyItemChanged(5, "update")
                }
            }
        }
    }

    override fun getLabel(): String {
        return App.get().getString(R.string.biceps)
    }

    override fun styleChart(chart: LineChartView) {
        // Colors are #AARRGGBB; the fill fades from alpha 6B to 00 over the same purple.
        chart.startColor = Color.parseColor("#6BB782E7") //渐变色开始颜色
        chart.endColor = Color.parseColor("#00B782E7") //渐变色结束颜色
        chart.shadowLineColor = Color.parseColor("#d6b6ee") //阴影线颜色
        chart.circleColor = Color.parseColor("#B782E7") //圆圈颜色
        chart.lineColor = Color.parseColor("#B782E7")

    }
}
