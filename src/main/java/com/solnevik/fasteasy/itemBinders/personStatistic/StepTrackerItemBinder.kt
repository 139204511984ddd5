/*
 * Fills the step-tracker card when the item is MineStepTrackerData, and does nothing for any other
 * item. It first works out a step goal. It then wires the edit icon to the goal dialog. Next it
 * turns the walk entries into chart points while tracking their highest value. Finally it lifts
 * that maximum to the goal and hands the result to the chart view.
 */
package com.solnevik.fasteasy.itemBinders.personStatistic

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.FragmentActivity
import com.solnevik.fasteasy.databinding.ItemStepTrackerBinding
import com.solnevik.fasteasy.dialog.TargetStepDialog
import com.solnevik.fasteasy.itemBinders.MineItemBinder
import com.solnevik.fasteasy.model.RecentFastingData
import com.solnevik.fasteasy.model.RecentFastingDataWrapper
import com.solnevik.fasteasy.model.mine.MineBaseImpl
import com.solnevik.fasteasy.model.mine.MineStepTrackerData
import me.simple.ktx.singleClick
import me.simple.nm.multitype.BindingViewHolder

class StepTrackerItemBinder(val ctx: FragmentActivity) :
    MineItemBinder<MineBaseImpl, ItemStepTrackerBinding>() {

    /**
     * Created once on the first click and shared by every holder this binder binds.
     */
    private val stepGoalDialog by lazy {
        TargetStepDialog(ctx)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemStepTrackerBinding>,
        item: MineBaseImpl
    ) {
        if (item is MineStepTrackerData) {
            val b = holder.binding
            // A missing walk or total_volume gives 1, and 0.4 is raised to 1. A goal of 8000 stays
            // 8000.
            val goalStep = item.walk?.total_volume?.coerceAtLeast(1F) ?: 1F
            b.pointOne.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                color = ColorStateList.valueOf(
                    Color.parseColor("#FF6E45")
                )
            }
            b.editStepImg.singleClick {
                // toInt truncates, so a goal of 7500.9 is shown as "7500".
                stepGoalDialog.showWithStep(goalStep.toInt().toString())
            }

            val list = ArrayList<RecentFastingData>()
            val total = item.walk

            var maxVal = 0F
            // Null datas entries are skipped for the maximum but still charted as 0F with an empty
            // day label. For example, datas of 3000, null and 9000 give a maxVal of 9000 and
            // points 3000, 0 and 9000.
            total?.list?.forEach { itemT ->
                itemT.datas?.also {
                    if (it > maxVal) {
                        maxVal = it
                    }
                }
                list.add(RecentFastingData(itemT.datas ?: 0F, itemT.dayStr ?: ""))
            }
            // the chart's upper bound never lies below the step goal
            if (maxVal < goalStep) {
                maxVal = goalStep
            }

            // A null walk or month gives "--" as the month label.
            val data =
                RecentFastingDataWrapper(list, total?.month ?: "--", goalStep, maxVal)
            b.stepTrackerView.data = data
        }
    }
}
