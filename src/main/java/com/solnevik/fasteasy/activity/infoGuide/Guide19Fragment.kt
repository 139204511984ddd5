/*
 * Asks which medicine the user takes and stores the first selected option's 1-based position in
 * the shared GuideViewModel's take_medicine field. After saving, it advances currentPage, posts it
 * on "nextStep" and then moves on to the next guide step.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.mine.TargetData

class Guide19Fragment : BaseSingleGuideFragment() {

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun saveSelection(items: MutableList<TargetData>) {
        // Antibiotics is stored as "3" and the none option as "4". If nothing is selected,
        // take_medicine keeps its previous value.
        for (index in items.indices) {
            if (items[index].selected) {

                viewModel.guideLiveData.value?.take_medicine = "${index + 1}"
                break
            }
        }
        // The page advances even when nothing was stored.
        viewModel.currentPage += 1
        EventBus.getInstance().liveData("nextStep").value = viewModel.currentPage
    }

    override fun createOptions(): MutableList<TargetData> {
        return mutableListOf(
            TargetData(getString(R.string.Vitamin), false),
            TargetData(getString(R.string.Hormone), false),
            TargetData(getString(R.string.Antibiotics), false),
            TargetData(getString(R.string.None_of_the_above), false),
        )
    }

    override fun getTitle(): String {
        ReportHelper.reportGuideImpression("引导页20")
        return getString(R.string.are_your_taking_any)
    }

    override fun getNextActionId(): Int {
        ReportHelper.reportGuideClick("引导页20")
        return R.id.action_guide19Fragment_to_guide20Fragment
    }
}
