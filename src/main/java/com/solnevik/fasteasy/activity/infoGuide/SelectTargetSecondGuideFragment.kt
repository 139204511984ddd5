/*
 * Second guide step: lists six primary goals through BaseSingleGuideFragment and saves the chosen
 * goal's code into desired_goal of the shared GuideReqData. It then leads to the additional-goal
 * step. The base class asks for the options, title and next action id, and hands the items back to
 * saveSelection. The title and action-id getters also send the page-2 impression and click
 * reports.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.mine.TargetData

/**
 * 引导2
 *
 */
class SelectTargetSecondGuideFragment() : BaseSingleGuideFragment() {
    /**
     * Activity scope lets this step write into the same guideLiveData that the name step created.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    /**
     * currentPage is advanced and posted on "nextStep" before the items are examined, so listeners
     * see the next page even when no goal is selected.
     */
    override fun saveSelection(items: MutableList<TargetData>) {
        ++viewModel.currentPage
        EventBus.getInstance().getChannel("nextStep").value = viewModel.currentPage

        // Stores the 1-based position of the first selected goal, so lose_weight gives "1".
        // Reordering createOptions changes the codes, and no selection leaves desired_goal unchanged.
        for (i in items.indices) {
            if (items[i].selected) {
                viewModel.guideLiveData.value?.desired_goal = (i + 1).toString()
                break
            }
        }
    }

    override fun createOptions(): List<TargetData> = listOf(
        TargetData(getString(R.string.lose_weight), false),
        TargetData(getString(R.string.get_healthier), false),
        TargetData(getString(R.string.stay_in_shape), false),
        TargetData(getString(R.string.practice_mindful_eating), false),
        TargetData(getString(R.string.look_better), false),
        TargetData(getString(R.string.detox_and_cleanse), false),
    )

    /**
     * The page-2 impression is reported every time the base class asks for the title.
     */
    override fun getTitle(): String {
        ReportHelper.instance.reportGuideImpression("引导页2")
        return getString(R.string.select_one_goal_that_matters_the_most_to_you)
    }

    /**
     * The page-2 click is reported every time the next action id is requested.
     */
    override fun getNextActionId(): Int {
        ReportHelper.instance.reportGuideClick("引导页2")
        return R.id.action_selectTargetSecondGuideFragment_to_selectAnotherTargetSecondGuideFragment
    }
}
