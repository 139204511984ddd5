/*
 * Third guide step: offers seven secondary goals through BaseSingleGuideFragment's single-choice
 * list and records the chosen one as extra_goal in the shared GuideReqData. The base class obtains
 * the options, title and next action from createOptions, getTitle and getNextActionId, and passes
 * the items back to saveSelection. getTitle and getNextActionId also send the page-3 impression
 * and click reports, so every call to them produces a report.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.mine.TargetData

/**
 * 引导3
 *
 */
class SelectAnotherTargetThirdGuideFragment() : BaseSingleGuideFragment() {
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    /**
     * currentPage is advanced and posted on "nextStep" before the items are examined, so the page
     * moves on even when nothing is selected, and in that case extra_goal keeps its previous
     * value.
     */
    override fun saveSelection(items: MutableList<TargetData>) {
        ++viewModel.currentPage
        EventBus.getInstance().getChannel("nextStep").value = viewModel.currentPage
        // Stores the 1-based position of the first selected item, so the third entry gives "3".
        // Reordering createOptions changes the stored codes.
        for (i in items.indices) {
            if (items[i].selected) {
                viewModel.guideLiveData.value?.extra_goal = (i + 1).toString()
                break
            }
        }
    }


    /**
     * All seven options start unselected; this order defines the codes saved by saveSelection,
     * from 1 for focus up to 7 for the medical-order option.
     */
    override fun createOptions(): List<TargetData> = listOf(
        TargetData(getString(R.string.focus), false),
        TargetData(getString(R.string.sleep_better), false),
        TargetData(getString(R.string.revitalize_your_energy), false),
        TargetData(getString(R.string.Be_more_confident), false),
        TargetData(getString(R.string.Live_longer), false),
        TargetData(getString(R.string.Reduce_stress_and_anxiety), false),
        TargetData(getString(R.string.Follow_medical_order), false),
    )

    override fun getTitle(): String {
        ReportHelper.instance.reportGuideImpression("引导页3")
        return getString(R.string.select_an_addtional)
    }

    /**
     * Returning the action id doubles as the click report for page 3, so the click is logged
     * whenever this is called.
     */
    override fun getNextActionId(): Int {
        ReportHelper.instance.reportGuideClick("引导页3")
        return R.id.action_selectAnotherTargetSecondGuideFragment_to_whyDoyWant
    }
}
