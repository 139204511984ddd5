/*
 * Runs a single-answer onboarding page for meals per day. It stores the 1-based position of the
 * first selected option as a string in dietary_times on the activity-shared GuideViewModel. It
 * then increments currentPage and publishes it on the "nextStep" channel.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.mine.TargetData

class Guide12Fragment : BaseSingleGuideFragment() {
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun saveSelection(items: MutableList<TargetData>) {
        for ((index, targetData) in items.withIndex()) {
            if(targetData.selected){
                // For example, "3-4" at index 2 stores "3". Only the first selected item counts,
                // and with no selection dietary_times keeps its earlier value.
                viewModel.guideLiveData.value?.dietary_times = (index + 1).toString()
                break
            }
        }
        viewModel.currentPage++
        EventBus.getInstance().channel<Int>("nextStep").value = viewModel.currentPage
    }

    override fun createOptions(): MutableList<TargetData> {
        val more_than_four = getString(R.string.more_than_four)
        // The three ranges are literal text, and only the last label is localized.
        return mutableListOf(TargetData("1-2",false) ,TargetData("2-3",false),TargetData("3-4",false), TargetData(more_than_four,false))
    }

    override fun getTitle(): String {
        ReportHelper.reportGuideImpression("引导页12")
       return getString(R.string.how_many_meals)
    }

    override fun getNextActionId(): Int {
        ReportHelper.reportGuideClick("引导页12")
        return R.id.action_guide12Fragment_to_guide13Fragment
    }


}
