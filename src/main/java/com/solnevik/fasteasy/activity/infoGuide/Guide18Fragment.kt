/*
 * Asks about diagnosed conditions and records every selected option, unlike the steps that keep
 * only the first. Each time the options are saved, the disease list in the shared GuideViewModel
 * is emptied and refilled with the 1-based positions of the selected items. A custom item binder
 * enables the next button only while at least one option is selected. The title is set as styled
 * text straight on the view rather than through the returned string.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.itemBinders.guide.SingleSelectItemBinder
import com.solnevik.fasteasy.model.mine.TargetData

class Guide18Fragment : BaseSingleGuideFragment() {

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun saveSelection(items: MutableList<TargetData>) {
        // The list is cleared first so that revisiting this step does not add duplicates. If
        // disease or the guideLiveData value is null, nothing is recorded.
        viewModel.guideLiveData.value?.disease?.clear()
        for (index in items.indices) {
            if (items[index].selected) {
                // Selecting kidney problems and type 2 diabetes gives ["2", "5"].
                viewModel.guideLiveData.value?.disease?.add("${index + 1}")
            }
        }
        viewModel.currentPage += 1
        EventBus.getInstance().liveData("nextStep").value = viewModel.currentPage
    }

    override fun createOptions(): MutableList<TargetData> {
        return mutableListOf(
            TargetData(getString(R.string.Anorexia), false),
            TargetData(getString(R.string.Kidney_problems), false),
            TargetData(getString(R.string.Bulimia), false),
            TargetData(getString(R.string.type_1_diabetes), false),
            TargetData(getString(R.string.type_2_diabetes), false),
            TargetData(getString(R.string.insulin_resistance), false),
            TargetData(getString(R.string.hight_blood_pressure), false),
            TargetData(getString(R.string.high_cholesterol), false),
            TargetData(getString(R.string.Hyperlipidemia), false),
            TargetData(getString(R.string.Psychological_problems), false),
            TargetData(getString(R.string.None_of_the_above), false),
        )
    }

    override fun getTitle(): String {
        ReportHelper.reportGuideImpression("引导页19")
        // The title is built as a bold 22sp heading, then a line break, then a 16sp hint; the true
        // argument makes the sizes sp.
        SpanUtils.with(binding.title)
            .append(getString(R.string.have_you_been_diagoosed_with))
            .setFontSize(22, true)
            .setBold()
            .append("\n")
            .append(getString(R.string.select_all))
            .setFontSize(16, true)
            .create()
        // The title text is already on binding.title, so an empty string is returned.
        return ""
    }

    override fun bindItemBinder() {
        // On each item callback, the button is first disabled and then re-enabled at the first
        // selected item, so clearing every selection leaves the button disabled.
        adapter.register(TargetData::class.java, SingleSelectItemBinder {
            binding.nextBtn.isEnabled = false

            for (index in targetList.indices) {
                if (targetList[index].selected) {
                    binding.nextBtn.isEnabled = true
                    break
                }
            }
        })
    }

    override fun getNextActionId(): Int {
        ReportHelper.reportGuideClick("引导页19")
        return R.id.action_guide18Fragment_to_guide19Fragment
    }
}
