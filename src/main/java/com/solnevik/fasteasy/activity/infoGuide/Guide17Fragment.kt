/*
 * Asks whether the user is pregnant and stores the answer's 1-based position in the shared
 * GuideViewModel's pregnant field. Its own next-button handler checks the current selection before
 * anything is saved. Picking the second option opens PregnantWarningDialog and keeps the user on
 * this page. Any other choice is saved, which also advances and broadcasts currentPage, and then
 * the fragment navigates to the disease step.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.dialog.PregnantWarningDialog
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.singleClick

class Guide17Fragment : BaseSingleGuideFragment() {

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun saveSelection(items: MutableList<TargetData>) {
        for (index in items.indices) {
            if (items[index].selected) {

                // "No" is stored as "1" and the preparing option as "3".
                viewModel.guideLiveData.value?.pregnant = "${index + 1}"
                break
            }
        }
        viewModel.currentPage += 1
        EventBus.getInstance().liveData("nextStep").value = viewModel.currentPage
    }

    override fun createOptions(): MutableList<TargetData> {
        return mutableListOf(
            TargetData(getString(R.string.no), false),
            TargetData(getString(R.string.i_am_pregnant), false),
            TargetData(getString(R.string.i_am_preparing_for), false),
            TargetData(getString(R.string.i_have_given_birth_and_have), false),
        )
    }

    override fun getTitle(): String {
        ReportHelper.reportGuideImpression("引导页18")
        return getString(R.string.are_you_pregnant)
    }

    override fun getNextActionId(): Int {
        // Each call reports a click, and the click handler below calls this once for every
        // navigation.
        ReportHelper.reportGuideClick("引导页18")
        return R.id.action_guide17Fragment_to_guide18Fragment
    }

    /**
     * The base setup runs first, and the next button's handler is set only after it.
     */
    override fun initData() {
        super.initData()
        // This click handler chooses between the warning and moving on. When "pregnant" is picked,
        // saveSelection never runs, so neither the answer nor currentPage changes.
        binding.nextBtn.singleClick {
            var hasPregnant = false

            // the second option ("pregnant") shows a warning instead of moving on
            for (index in targetList.indices) {
                if (targetList[index].selected && index == 1) {
                    hasPregnant = true
                    break
                }
            }
            if (hasPregnant) {
                pregnantWarningDialog.show()
            } else {
                // The selection is saved before navigating, so the answer and the new page number
                // are in the ViewModel before the next step reads them.
                saveSelection(targetList)
                it.findNavController().navigate(getNextActionId())
            }
        }
    }

    /**
     * Created on first use and reused, so repeated taps show the same dialog instance.
     */
    private val pregnantWarningDialog by lazy {
        PregnantWarningDialog(requireActivity())
    }
}
