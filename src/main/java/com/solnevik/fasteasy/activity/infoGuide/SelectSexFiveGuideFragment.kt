/*
 * Fifth guide step: a two-option list for biological sex whose 1-based choice (male 1, female 2)
 * is written both to GuideReqData.sex and to pageLiveData, after which navigation continues to the
 * birthday step.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.mine.TargetData

/**
 * 引导五
 *
 */
class SelectSexFiveGuideFragment() : BaseSingleGuideFragment() {
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }
    /**
     * This step posts currentPage on "nextStep" only after the selection loop. pageLiveData and
     * sex are set only when an item is selected.
     */
    override fun saveSelection(items: MutableList<TargetData>) {
        ++viewModel.currentPage

        for (i in items.indices) {
            if (items[i].selected) {
                viewModel.pageLiveData.value = i + 1
                viewModel.guideLiveData.value?.sex = (i + 1).toString()
                break
            }
        }
        EventBus.getInstance().getChannel("nextStep").value = viewModel.currentPage
    }

    override fun createOptions(): List<TargetData> = listOf(
        TargetData(getString(R.string.male), false),
        TargetData(getString(R.string.female), false),
    )

    /**
     * Fetching the title also reports the page-5 impression, once per call.
     */
    override fun getTitle(): String {
        ReportHelper.instance.reportGuideImpression("引导页5")
        return getString(R.string.your_biological)
    }

    override fun getNextActionId(): Int {
        ReportHelper.instance.reportGuideClick("引导页5")
        return R.id.action_selectSex_to_birthdaySixGuideFragment
    }
}
