/*
 * Binds a daily fasting-plan row: shows the fasting and eating reminder times from a
 * FastingPlanListResp and turns taps on them into calls to the constructor callback. Each tap
 * first reports a start or end time click through ReportHelper. Then, depending on the plan's
 * type, it passes a flag, the shown time and the row's adapter position to the callback. Listeners
 * are set again on every bind, replacing those left from the holder's previous item.
 */
package com.solnevik.fasteasy.itemBinders.plan

import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemPlanDetailPeriodDailyBinderBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import com.solnevik.fasteasy.model.resp.FastingPlanListResp
import me.simple.ktx.invisible
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.multitype.BindingViewHolder
import me.simple.nm.multitype.BindingItemBinder

/**
 * The callback gets a flag of 1, 2 or 3 chosen below, the time text or its default, and the
 * adapter position read at tap time rather than at bind time.
 */
class PlanDetailDailyBinder(private val onTimeClickUnit: (flag: Int, time: String, pos: Int) -> Unit) :
    BindingItemBinder<PlanDetailListBean, ItemPlanDetailPeriodDailyBinderBinding>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPlanDetailPeriodDailyBinderBinding>,
        item: PlanDetailListBean
    ) {
        (item.data as FastingPlanListResp?)?.run {
            holder.binding.tvStartTime.text = fast_warn
            holder.binding.tvEndTime.text = eat_warn
            holder.binding.tvInfo.text =
                holder.itemView.context.getString(R.string.plan_detail_daily_periods_info)
            // Type 1 hides the end time edit icon; the end time taps below never reach the
            // callback for type 1 either.
            if (this.type == 1) holder.binding.ivEdit2.invisible() else holder.binding.ivEdit2.visible()
            holder.binding.tvStartTime.singleClick {
                ReportHelper.reportChangeTimeClick(
                    "startTime",
                    if (this.type != 1) "自定义计划" else "普通计划"
                )
                // Type 1 sends flag 1 and any other type sends flag 2; a null fast_warn is sent as
                // "08:00".
                if (this.type != 1) onTimeClickUnit.invoke(
                    2, this.fast_warn ?: "08:00",
                    holder.adapterPosition
                )
                else onTimeClickUnit.invoke(
                    1, this.fast_warn ?: "08:00",
                    holder.adapterPosition
                )
            }
            // The edit icon next to the start time behaves exactly like tapping the start time
            // text.
            holder.binding.ivEdit.singleClick {
                ReportHelper.reportChangeTimeClick(
                    "startTime",
                    if (this.type != 1) "自定义计划" else "普通计划"
                )
                if (this.type != 1) onTimeClickUnit.invoke(
                    2, this.fast_warn ?: "08:00",
                    holder.adapterPosition
                )
                else onTimeClickUnit.invoke(1, this.fast_warn ?: "08:00", holder.adapterPosition)
            }
            holder.binding.tvEndTime.singleClick {
                ReportHelper.reportChangeTimeClick(
                    "endTime",
                    if (this.type != 1) "自定义计划" else "普通计划"
                )
                // Only type 0 sends flag 3 with eat_warn, defaulting to "20:00"; for type 2, for
                // example, a tap is reported and nothing else happens.
                if (this.type == 0) onTimeClickUnit.invoke(
                    3,
                    this.eat_warn ?: "20:00", holder.adapterPosition
                )
            }
            // The end time edit icon mirrors the end time text tap, including the type 0 check.
            holder.binding.ivEdit2.singleClick {
                ReportHelper.reportChangeTimeClick(
                    "endTime",
                    if (this.type != 1) "自定义计划" else "普通计划"
                )
                if (this.type == 0) onTimeClickUnit.invoke(
                    3,
                    this.eat_warn ?: "20:00", holder.adapterPosition
                )
            }
        }
    }

}
