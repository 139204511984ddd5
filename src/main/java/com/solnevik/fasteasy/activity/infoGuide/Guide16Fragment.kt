/*
 * Shows the work-schedule step of the guide and records which option the user picked. The chosen
 * option's 1-based position goes into the shared GuideViewModel's work_plan, then currentPage is
 * advanced and broadcast on the "nextStep" event channel. The next destination depends on the sex
 * already stored by an earlier step, so that step must have run first.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.mine.TargetData

class Guide16Fragment : BaseSingleGuideFragment() {

    /**
     * Scoped to the activity, so every guide step reads and writes the same guideLiveData object;
     * it is lazy because requireActivity only works once the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun saveSelection(items: MutableList<TargetData>) {
        // Only the first selected option is kept; picking the third one stores "3". With nothing
        // selected, or a null guideLiveData value, work_plan is left unchanged but the page still
        // advances.
        for (index in items.indices) {
            if (items[index].selected) {
                viewModel.guideLiveData.value?.work_plan = "${index + 1}"
                break
            }
        }
        // The page is incremented before posting, so listeners receive the new page number.
        viewModel.currentPage += 1
        EventBus.getInstance().liveData("nextStep").value = viewModel.currentPage
    }

    override fun createOptions(): MutableList<TargetData> {
        return mutableListOf(
            TargetData(getString(R.string.Flexible), false),
            TargetData(getString(R.string.shifts_), false),
            TargetData(getString(R.string.strict_working), false),
            TargetData(getString(R.string.between_jobs_or), false),
            TargetData(getString(R.string.Seasonal), false),
        )
    }

    override fun getTitle(): String {
        ReportHelper.reportGuideImpression("引导页16")
        return getString(R.string.what_your_work_schedule)
    }

    override fun getNextActionId(): Int {
        ReportHelper.reportGuideClick("引导页16")
        // sex "1" (also the fallback when unset) skips the pregnancy question
        if (viewModel.guideLiveData.value != null) {
            val sex = viewModel.guideLiveData.value?.sex ?: "1"
            if (sex.toInt() == 1) {
                return R.id.action_guide16Fragment_to_guide18Fragment
            }
        }
        // Any other sex value, such as "2", goes on to the pregnancy question.
        return R.id.action_guide16Fragment_to_guide17Fragment
    }
}
