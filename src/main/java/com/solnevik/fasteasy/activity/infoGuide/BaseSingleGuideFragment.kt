/*
 * Guide step that shows one list of TargetData options and moves on through navigation once one is
 * picked. initData registers the binders, sets the title, attaches the adapter, fills the options
 * and wires the Next button. A click on an item from either binder enables Next. Pressing Next
 * hands the shared list to saveSelection and then navigates to getNextActionId.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.databinding.FragmentGuideSecondBinding
import com.solnevik.fasteasy.itemBinders.guide.DoubleLineItemBinder
import com.solnevik.fasteasy.itemBinders.guide.SingleChoiceItemBinder
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.singleClick
import me.simple.nm.LazyFragment

abstract class BaseSingleGuideFragment : LazyFragment<FragmentGuideSecondBinding>() {

    /**
     * The adapter is built over this same list, so whatever is added here is what the RecyclerView
     * renders.
     */
    val targetList = mutableListOf<TargetData>()
    val adapter: MultiTypeAdapter = MultiTypeAdapter(targetList)

    abstract fun getTitle(): String
    abstract fun getNextActionId(): Int

    override fun initView() {}

    override fun initConfig() {}

    override fun lazyLoad() {}

    open fun bindItemBinder() {
        // One TargetData registration serves both binders; the linker below picks a binder for
        // each item.
        adapter.register(TargetData::class.java).to(
            SingleChoiceItemBinder {
                binding.nextBtn.isEnabled = true
            },
            DoubleLineItemBinder {
                binding.nextBtn.isEnabled = true
            }
        ).withKotlinClassLinker { _, item ->
            // Items of type 1 use the double-line binder, all others the single-choice one
            if (item.itemType == 1) {
                DoubleLineItemBinder::class
            } else {
                SingleChoiceItemBinder::class
            }
        }
    }

    override fun initData() {
        bindItemBinder()
        val titleText = getTitle()
        if (titleText.isNotEmpty()) {
            binding.title.text = titleText
        }
        binding.apply {
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(requireActivity())
            // Options are added only when the list is empty, so they are not duplicated if
            // initData runs again on the same fragment instance.
            if (targetList.isEmpty()) {
                targetList.addAll(createOptions())
            }

            nextBtn.singleClick {
                // An id of 0 means stay on this step: a blocked step, or a subclass returning 0,
                // skips both saving and navigation.
                val actionId = if (isNextBlocked()) 0 else getNextActionId()
                if (actionId != 0) {
                    saveSelection(targetList)
                    it.findNavController().navigate(actionId)
                }
            }
        }
    }

    /**
     * Subclasses override this to keep the user on this step; by default Next always proceeds.
     */
    open fun isNextBlocked(): Boolean = false

    abstract fun createOptions(): List<TargetData>

    abstract fun saveSelection(items: MutableList<TargetData>)

}
