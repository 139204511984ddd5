/*
 * Fills the weight card when the item is MineWeightData. It picks kg or lb fields by the user's
 * unit flag and shows the original, current and change values as styled spans. It builds both a
 * week list and a month list of chart points on every bind. The week and month tabs swap the chart
 * between the two lists. They write the choice back into item.weight.selectMonth, so a later
 * rebind shows the same tab.
 */
package com.solnevik.fasteasy.itemBinders.personStatistic

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemWeightStatisticBinding
import com.solnevik.fasteasy.dialog.WeightNotifyDialog
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.WeightBean
import com.solnevik.fasteasy.model.WeightChartBean
import com.solnevik.fasteasy.model.mine.MineBaseImpl
import com.solnevik.fasteasy.model.mine.MineWeightData
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingItemBinder
import me.simple.nm.multitype.BindingViewHolder
import java.math.BigDecimal
import kotlin.math.abs

class WeightStatisticItemBinder(val ctx: FragmentActivity) :
    BindingItemBinder<MineBaseImpl, ItemWeightStatisticBinding>() {

    /**
     * Being lazy, the unit is read once on first use and kept for the binder's lifetime.
     */
    private val unitLabel by lazy {
        UserManager.weightUnit
    }

    /**
     * A null user counts as false, so the lb fields are used.
     */
    private val isChinaUnit by lazy {
        UserManager.user?.isChinaUnit() == true
    }

    private val weightDialog by lazy {
        WeightNotifyDialog(ctx)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemWeightStatisticBinding>,
        item: MineBaseImpl
    ) {
        if (item is MineWeightData) {
            val b = holder.binding
            // The dialog reads UserManager.weightUnit fresh on each click rather than the cached
            // unitLabel.
            b.editImg.singleClick {
                ReportHelper.instance.reportHomeWeightClick("我的")
                weightDialog.showWeightDialog(
                    UserManager.weightUnit,
                    ctx.getString(R.string.current_weight),
                    "我的",
                    UserManager.formatWeight(
                        item.weight?.cur_weight_kg.toString(),
                        item.weight?.cur_weight_lb.toString()
                    )
                )
            }
            // Missing weights fall back to 0F here and for the goal and current weights below.
            val originalWeight = if (isChinaUnit) {
                item.weight?.weight_kg ?: 0F
            } else {
                item.weight?.weight_lb ?: 0F
            }
            val goalWeight = if (isChinaUnit) {
                item.weight?.target_weight_kg ?: 0F
            } else {
                item.weight?.target_weight_lb ?: 0F
            }
            val curWeight = if (isChinaUnit) {
                item.weight?.cur_weight_kg ?: 0F
            } else {
                item.weight?.cur_weight_lb ?: 0F
            }
            // The change is current minus original, done in BigDecimal from the values' string
            // forms. ROUND_UP rounds away from zero to one decimal. For example, 62.34 - 65.0 =
            // -2.66 becomes -2.7, and 0.01 becomes 0.1.
            var changeWeight = BigDecimal(curWeight.toString())
                .subtract(BigDecimal(originalWeight.toString()))
                .setScale(1, BigDecimal.ROUND_UP)
                .toFloat()

            SpanUtils.with(b.originalWeightTv)
                .append(originalWeight.toString()).setBold().setFontSize(26, true)
                .append(" ${unitLabel}").setFontSize(16, true)
                .create()

            SpanUtils.with(b.goalWeightTv)
                .append(curWeight.toString()).setBold().setFontSize(26, true)
                .append(" ${unitLabel}").setFontSize(16, true)
                .create()

            // A change of zero shows the down icon. Only the icon carries the sign, because the
            // number is shown as its absolute value: -2.7 shows a down icon and "2.7".
            val icon = if (changeWeight <= 0) {
                R.drawable.icon_weight_down
            } else {
                R.drawable.icon_weight_up
            }
            SpanUtils.with(b.changeWeightTv)
                .appendImage(icon, 2)
                .append("${abs(changeWeight)}").setBold().setFontSize(26, true)
                .append(" ${unitLabel}").setFontSize(16, true)
                .create()

            // A null weight or null selectMonth counts as the week tab.
            b.weekTv.isSelected = item.weight?.selectMonth != true
            b.monthTv.isSelected = item.weight?.selectMonth == true


            val list = mutableListOf<WeightBean>()
            val listMonth = mutableListOf<WeightBean>()
            // A point with null data for the active unit is charted as 0F.
            item.weight?.list_week?.forEach {
                val w = (if (isChinaUnit) {
                    it.datas?.kg
                } else {
                    it.datas?.lb
                }) ?: 0F
                val bean = WeightBean().apply {
                    day = it.day
                    weight = w
                    dayStr = it.dayStr
                    month = it.month
                }
                list.add(bean)
            }
            item.weight?.list_month?.forEach {
                val w =
                    (if (isChinaUnit) {
                        it.datas?.kg
                    } else {
                        it.datas?.lb
                    }) ?: 0F
                val bean = WeightBean().apply {
                    day = it.day
                    month = it.month
                    weight = w
                    dayStr = it.dayStr
                }
                listMonth.add(bean)
            }
            // The month list is set at once, while the week list is queued with post and set only
            // when the view's message queue runs it.
            if (item.weight?.selectMonth == true) {
                b.weightView.setYValues(
                    WeightChartBean(
                        goalWeight,
                        item.weight?.month ?: "",
                        listMonth
                    )
                )
            } else {
                b.weightView.post {
                    b.weightView.setYValues(
                        WeightChartBean(goalWeight, item.weight?.month ?: "", list)
                    )
                }
            }

            // This only acts when month is selected, so tapping the tab already chosen does
            // nothing.
            b.weekTv.singleClick {
                if (item.weight?.selectMonth == true) {
                    item.weight?.selectMonth = false
                    b.weekTv.isSelected = true
                    b.monthTv.isSelected = false
                    b.weightView.setYValues(
                        WeightChartBean(goalWeight, item.weight?.month ?: "", list)
                    )
                }
            }
            b.monthTv.singleClick {
                // This requires selectMonth to be exactly false, so while it is null the month tab
                // ignores taps.
                if (item.weight?.selectMonth == false) {
                    item.weight?.selectMonth = true
                    b.weekTv.isSelected = false
                    b.monthTv.isSelected = true
                    b.weightView.setYValues(
                        WeightChartBean(goalWeight, item.weight?.month ?: "", listMonth)
                    )
                }
            }
        }
    }
}
