/*
 * Runs a single-answer onboarding page for workout frequency. The 1-based position of the first
 * selected option is saved as a string into exercise_habit on the activity-shared GuideViewModel.
 * After that, currentPage is incremented and posted on "nextStep". getNextActionId reports the
 * click and returns the route to guide 15.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.mine.TargetData

class Guide14Fragment : BaseSingleGuideFragment() {
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun saveSelection(items: MutableList<TargetData>) {
        for ((index, targetData) in items.withIndex()) {
            if(targetData.selected){
                // The option at index 3 (four_times) stores "4". Only the first selected item
                // counts, and with no selection exercise_habit keeps its earlier value.
                viewModel.guideLiveData.value?.exercise_habit = (index + 1).toString()
                break
            }
        }
        // The increment comes before the post, so listeners get the updated page.
        viewModel.currentPage++
        EventBus.getInstance().channel<Int>("nextStep").value = viewModel.currentPage
    }

    override fun createOptions(): MutableList<TargetData> {
        val never = getString(R.string.never)
        val Less_often = getString(R.string.Less_often)
        val once_of_twice = getString(R.string.once_of_twice)
        val four_times = getString(R.string.four_times)
        val Mostdays = getString(R.string.Mostdays)
        // This order fixes codes 1 to 5, from never to Mostdays.
        return mutableListOf(TargetData(never,false) ,TargetData(Less_often,false),TargetData(once_of_twice,false),TargetData(four_times,false), TargetData(Mostdays,false))
    }

    override fun getTitle(): String {
        // An impression is reported each time the title is requested.
        ReportHelper.reportGuideImpression("引导页14")
       return getString(R.string.how_often_do_you_work)

    }

    override fun getNextActionId(): Int {
        ReportHelper.reportGuideClick("引导页14")
        return R.id.action_guide14Fragment_to_guide15Fragment
    }


}
