/*
 * Runs a single-answer onboarding page for activity level. Each option carries a localized heading
 * plus a second localized string. On save, the 1-based position of the first selected option goes
 * into exercise_amount on the GuideViewModel shared by the activity. Then currentPage is
 * incremented and published on the "nextStep" channel.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.mine.TargetData

class Guide15Fragment : BaseSingleGuideFragment() {
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun saveSelection(items: MutableList<TargetData>) {
        for ((index, targetData) in items.withIndex()) {
            if(targetData.selected){
                // For example, Moderately_active at index 2 stores "3". If nothing is selected,
                // exercise_amount keeps its previous value while the page still advances.
                viewModel.guideLiveData.value?.exercise_amount = (index + 1).toString()
                break
            }
        }
        // The page number is raised before it is posted, so observers receive the new page.
        viewModel.currentPage++
        EventBus.getInstance().channel<Int>("nextStep").value = viewModel.currentPage
    }

    override fun createOptions(): MutableList<TargetData> {
        val Sedentary = getString(R.string.Sedentary)
        val i_spend_most = getString(R.string.i_spend_most)
        val Lightly_active = getString(R.string.Lightly_active)
        val i_work_on_my = getString(R.string.i_work_on_my)
        val Moderately_active = getString(R.string.Moderately_active)
        val work_out_insis = getString(R.string.work_out_insis)
        val Very_active = getString(R.string.Very_active)
        val i_spend_most_of_my = getString(R.string.i_spend_most_of_my)
        // This order fixes codes 1 to 4. Every option passes the value 1 as its fourth TargetData
        // argument and starts unselected.
        return mutableListOf(TargetData(Sedentary,false,i_spend_most,1),
            TargetData(Lightly_active,false,i_work_on_my,1),
            TargetData(Moderately_active,false,work_out_insis,1),
            TargetData(Very_active,false,i_spend_most_of_my,1))
    }

    override fun getTitle(): String {
        // An impression is reported whenever the title is built.
        ReportHelper.reportGuideImpression("引导页15")
        val what_is_your_activity = getString(R.string.what_is_your_activity)
        return what_is_your_activity
    }

    override fun getNextActionId(): Int {
        // A click is reported each time the next action id is requested.
        ReportHelper.reportGuideClick("引导页15")
        return R.id.action_guide15Fragment_to_guide16Fragment
    }


}
