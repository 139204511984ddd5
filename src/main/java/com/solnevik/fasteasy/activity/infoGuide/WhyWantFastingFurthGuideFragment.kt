/*
 * Shows the fasting-reason question as a single-choice page and stores the answer in the
 * activity-scoped guide view model shared with the other guide pages. Saving first advances the
 * shared page counter and then records the position of the chosen option.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.mine.TargetData

class WhyWantFastingFurthGuideFragment : BaseSingleGuideFragment() {

    private val viewModel: GuideViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun saveSelection(items: MutableList<TargetData>) {
        viewModel.apply {
            currentPage++
            EventBus.getInstance().with<Int>("nextStep").value = currentPage
        }
        // Records the 1-based position of the first selected option, in the order of
        // createOptions, so the third option gives "3". If no option is selected, tried_fast is
        // left unchanged.
        for (i in 0..items.lastIndex) {
            if (items[i].selected) {
                viewModel.guideLiveData.value?.tried_fast = (i + 1).toString()
                break
            }
        }
    }

    override fun createOptions(): List<TargetData> {
        return mutableListOf(
            TargetData(getString(R.string.i_already_tried), false),
            TargetData(getString(R.string.some_recommended), false),
            TargetData(getString(R.string.i_believe_it), false),
            TargetData(getString(R.string.i_want_to_try), false),
            TargetData(getString(R.string.religious_reasons), false)
        )
    }

    /**
     * Reports an impression on every call, so the count follows how often the base page asks for
     * the title.
     */
    override fun getTitle(): String {
        ReportHelper.reportGuideImpression("引导页4")
        return getString(R.string.why_do_you_want)
    }
    /**
     * Likewise reports a click each time the next action id is requested.
     */
    override fun getNextActionId(): Int {
        ReportHelper.reportGuideClick("引导页4")
        return R.id.action_whyDoyWant_to_selectSex
    }
}
