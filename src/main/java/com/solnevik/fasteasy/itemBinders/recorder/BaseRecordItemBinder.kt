/*
 * Shared binding for the body-measure chart rows. Subclasses supply the icons, label, chart style
 * and edit action. onBindViewHolder sends both click targets to onEditClick, picks the empty or
 * chart state, shows the latest positive value and feeds every entry to the chart. editValue is
 * the save path subclasses call after the dialog: the request runs on IO, a failure shows a toast,
 * and a success broadcasts BodyMeasureUpdateEvent.
 */
package com.solnevik.fasteasy.itemBinders.recorder

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.LineChartView
import com.solnevik.fasteasy.databinding.ItemBodyRecorderBinding
import com.solnevik.fasteasy.dialog.InputMeasureValueDialog
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.WeightBean
import com.solnevik.fasteasy.model.WeightChartBean
import com.solnevik.fasteasy.model.bodyRecorder.RecorderChartData
import com.solnevik.fasteasy.model.event.BodyMeasureUpdateEvent
import com.solnevik.fasteasy.model.req.BodyRecordReq
import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder

abstract class BaseRecordItemBinder(val ctx: FragmentActivity) :
    BindingItemBinder<RecorderChartData, ItemBodyRecorderBinding>() {

    /**
     * Read once, on first use, for each binder; without a user it falls back to false, so the ft
     * fields are shown.
     */
    val isChinaUnit by lazy { UserManager.user?.isChinaUnit() ?: false }
    private val unitSuffix by lazy { UserManager.lengthUnit }

    /**
     * One dialog for each binder, created on the first edit click and tied to ctx.
     */
    val dialog by lazy { InputMeasureValueDialog(ctx) }


    abstract fun getEmptyIcon(): Int
    abstract fun getEditIcon(): Int

    abstract fun onEditClick()
    abstract fun styleChart(chart: LineChartView)

    /**
     * Default label, which the subclasses shown here override.
     */
    open fun getLabel(): String {
        return App.get().getString(R.string.Waist)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemBodyRecorderBinding>,
        item: RecorderChartData
    ) {
        holder.binding.editImage.singleClick {
            onEditClick()
        }
        holder.binding.emptyImg.singleClick {
            onEditClick()
        }
        styleChart(holder.binding.lineChartView)
        holder.binding.titleTv.text = getLabel()
        // The whole row counts as empty when there are no entries or entry 0 has dataStatus false;
        // then the edit icon, value text and chart are left as they were.
        if (item.contentData.isNullOrEmpty() || item.contentData?.get(0)?.dataStatus == false) {
            holder.binding.emptyImg.visible()
            holder.binding.emptyImg.setImageResource(getEmptyIcon())
        } else {
            holder.binding.emptyImg.gone()
            holder.binding.editImage.setImageResource(getEditIcon())
            // The placeholder stays when no entry holds a positive value in the chosen unit.
            holder.binding.currentValueTv.text = "--${unitSuffix}"
            if (item.contentData.isNullOrEmpty()) null
            else {
                // Scans from the last index down and stops at the first positive value; for cm
                // values [50, 52, 0], it shows 52 with the unit suffix.
                item.contentData?.lastIndex?.let { lastIndex ->
                    for (index in lastIndex downTo 0) {
                        val value = if (isChinaUnit) {
                            item.contentData!![index].datas?.cm ?: 0f
                        } else {
                            item.contentData!![index].datas?.ft ?: 0f
                        }
                        if (value > 0) {
                            holder.binding.currentValueTv.text = "${value}${unitSuffix}"
                            break
                        }
                    }
                }
            }

            // Every entry becomes one point, with missing values plotted as 0; the month label
            // comes from entry 0 only.
            holder.binding.lineChartView.setYValues(WeightChartBean(
                target = 1f,
                month = if (item.contentData.isNullOrEmpty()) ""
                else item.contentData!![0].month.toString(),
                list = mutableListOf<WeightBean>().apply {
                    item.contentData?.forEach {
                        add(
                            WeightBean().apply {
                                this.day = it.day
                                this.weight =
                                    if (isChinaUnit) it.datas?.cm?.toFloat() ?: 0f
                                    else it.datas?.ft?.toFloat() ?: 0f
                            }
                        )
                    }
                }))
        }
    }

    /**
     * Runs on the activity's lifecycle scope, with the network call on Dispatchers.IO.
     */
    fun editValue(params: BodyRecordReq) {
        ctx.launchOnLifecycle {
            val result = withContext(Dispatchers.IO) {
                NetManager.apis.editDayLog(params)
            }
            // On failure, the server's msg is shown and no event is posted.
            if (result.isSuccessful.not()) {
                ToastHelper.showLongToast(result.msg)
            } else {
                // The event carries the same request that was sent.
                BodyMeasureUpdateEvent(params).postEvent()
            }
        }
    }

}
