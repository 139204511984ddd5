/*
 * Runs one multi-select onboarding page for health issues. The page supplies its options, a
 * two-line styled title, an item binder and a navigation action to BaseSingleGuideFragment. On
 * save, it writes the 1-based positions of the selected options into health_issue on the
 * GuideViewModel shared by the activity. It then advances currentPage and publishes the new value
 * on the "nextStep" channel.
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
 * One page of the multi-select health questions. Answers are stored as 1-based position codes, so
 * the order in createOptions fixes what each code means.
 */
class Guide11Fragment : BaseSingleGuideFragment() {
    /**
     * The ViewModel is scoped to the activity, so every guide fragment in that activity shares one
     * GuideViewModel and one guideLiveData value. Lazy delays requireActivity until first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun saveSelection(items: MutableList<TargetData>) {
        // Clearing first means re-saving after going back leaves no stale or duplicate codes. If
        // guideLiveData has no value or health_issue is null, nothing is stored, but the page
        // still advances.
        viewModel.guideLiveData.value?.health_issue?.clear()
        items.forEachIndexed { index, targetData ->
            if(targetData.selected){
                // For example, selecting Diabetes (index 0) and Depression (index 5) stores ["1",
                // "6"]. None_of_the_above is stored as "9" like any other option.
                viewModel.guideLiveData.value?.health_issue?.add((index + 1).toString())
            }
        }
        // The increment comes before the post, so "nextStep" observers receive the new page
        // number.
        viewModel.currentPage++
        EventBus.getInstance().channel<Int>("nextStep").value = viewModel.currentPage
    }

    override fun createOptions(): MutableList<TargetData> {
        val Diabetes = getString(R.string.Diabetes)
        val Cardiovascular_disease = getString(R.string.Cardiovascular_disease)
        val Ectomorph = getString(R.string.Ectomorph)
        val Eating_disorders = getString(R.string.Eating_disorders)
        val Stress_anxiety = getString(R.string.Stress_anxiety)
        val Depression = getString(R.string.Depression)
        val Lactose_intolerance = getString(R.string.Lactose_intolerance)
        val Gluten_free = getString(R.string.Gluten_free)
        val None_of_the_above = getString(R.string.None_of_the_above)
        // This order fixes codes 1 to 9, and every option starts unselected.
        return mutableListOf(TargetData(Diabetes,false) ,TargetData(Cardiovascular_disease,false),TargetData(Ectomorph,false),TargetData(Eating_disorders,false),TargetData(Stress_anxiety,false),TargetData(Depression,false),TargetData(Lactose_intolerance,false),TargetData(Gluten_free,false), TargetData(None_of_the_above,false))
    }

    override fun getTitle(): String {
        ReportHelper.reportGuideImpression("引导页11")
        // The title's two lines are set at 22sp and 16sp, both bold.
        SpanUtils.with(binding.title).append(getString(R.string.do_any_of_these)).setBold().setFontSize(22,true)
            .append("\n").append(getString(R.string.select_all)).setFontSize(16,true).setBold()
            .create()

        // The visible title is built by the SpanUtils call above.
        return ""
    }


    override fun bindItemBinder() {
        // The next button is enabled only while at least one item is selected
        adapter.register(TargetData::class.java, SingleSelectItemBinder {
            // The button is reset to disabled and re-enabled at the first selected item, so
            // deselecting the last item disables it again.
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
       ReportHelper.reportGuideClick("引导页11")
        return R.id.action_guide11Fragment_to_guide12Fragment
    }


}
