/*
 * Runs a multi-select onboarding page for diet habits. Selected options are saved as 1-based
 * position codes into dietary_habit on the GuideViewModel shared by the activity. After saving,
 * currentPage is incremented and published on "nextStep". getTitle builds a styled two-line title
 * directly on binding.title. bindItemBinder keeps the next button enabled only while some option
 * is selected.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SpanUtils
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.itemBinders.guide.SingleSelectItemBinder
import com.solnevik.fasteasy.model.mine.TargetData

/**
 * Multi-select diet page. dietary_habit holds 1-based position codes, so reordering createOptions
 * changes what each stored code means.
 */
class Guide13Fragment : BaseSingleGuideFragment() {
    /**
     * Because the ViewModel is activity-scoped, this page writes into the same guideLiveData value
     * as the other guide pages.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun saveSelection(items: MutableList<TargetData>) {
        // Clearing makes the list reflect only this save. If guideLiveData or dietary_habit is
        // null, nothing is stored, though the page still advances.
        viewModel.guideLiveData.value?.dietary_habit?.clear()
        items.forEachIndexed { index, targetData ->
            if(targetData.selected){
                // For example, selecting Keto_LCHF (index 1) and Vegan (index 5) stores ["2",
                // "6"], and None_of_the_above stores "10".
                viewModel.guideLiveData.value?.dietary_habit?.add((index + 1).toString())
            }
        }
        // The page number is raised before it is posted, so observers see the new value.
        viewModel.currentPage++
        EventBus.getInstance().channel<Int>("nextStep").value = viewModel.currentPage
    }

    override fun createOptions(): MutableList<TargetData> {
        val Regular = getString(R.string.Regular)
        val Keto_LCHF = getString(R.string.Keto_LCHF)
        val Vegetarian = getString(R.string.Vegetarian)
        val Pescatarian = getString(R.string.Pescatarian)
        val Flexitarian = getString(R.string.Flexitarian)
        val Vegan = getString(R.string.Vegan)
        val Carnivore = getString(R.string.Carnivore)
        val Lactose_intolerance = getString(R.string.Lactose_intolerance)
        val Gluten_free = getString(R.string.Gluten_free)
        val None_of_the_above = getString(R.string.None_of_the_above)
        // This order fixes codes 1 to 10, and every option starts unselected.
        return mutableListOf(TargetData(Regular,false) ,TargetData(Keto_LCHF,false),TargetData(Vegetarian,false),TargetData(Pescatarian,false),TargetData(Flexitarian,false),TargetData(Vegan,false),TargetData(Carnivore,false),
            TargetData(Lactose_intolerance,false),
            TargetData(Gluten_free,false),TargetData(None_of_the_above,false))
    }

    override fun getTitle(): String {
        ReportHelper.reportGuideImpression("引导页13")
        // The first line is bold at 22sp, and the second is 16sp.
        SpanUtils.with(binding.title).append(getString(R.string.do_you_follow_any_of)).setBold().setFontSize(22,true)
            .append("\n").append(getString(R.string.select_all)).setFontSize(16,true)
            .create()
        // The shown title comes from the SpanUtils call above.
        return ""
    }

    override fun bindItemBinder() {
        // The next button is enabled only while at least one item is selected
        adapter.register(TargetData::class.java, SingleSelectItemBinder {
            // The button is disabled first and enabled only when the loop finds a selected item,
            // so it follows both selecting and deselecting.
            binding.nextBtn.isEnabled = false
            for (item in targetList) {
                if(item.selected){
                    binding.nextBtn.isEnabled = true
                    break
                }
            }
        })
    }

    override fun getNextActionId(): Int {
        ReportHelper.reportGuideClick("引导页13")
        return R.id.action_guide13Fragment_to_guide14Fragment
    }


}
