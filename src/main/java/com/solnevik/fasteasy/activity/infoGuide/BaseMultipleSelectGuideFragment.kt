/*
 * Base for a guide step that lists subclass-supplied choices, lets one be picked, then moves to a
 * navigation destination chosen by the subclass. initData registers the item binder, sets the
 * title, attaches the adapter and seeds the list once. The next button is enabled on the first
 * selection and navigates with getNavigationId.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.databinding.FragmentGuideSecondBinding
import com.solnevik.fasteasy.itemBinders.guide.SingleSelectItemBinder
import com.solnevik.fasteasy.model.mine.TargetData
import me.simple.ktx.click
import me.simple.nm.LazyFragment

@Deprecated("没用到")
abstract class BaseMultipleSelectGuideFragment :
    LazyFragment<FragmentGuideSecondBinding>() {

    private val adapter: MultiTypeAdapter
    private val targets: ArrayList<TargetData> = arrayListOf()

    init {
        // The adapter holds the targets list itself, so filling targets in initData is what
        // populates the list on screen.
        adapter = MultiTypeAdapter(targets)
    }

    abstract fun createTargets(): List<TargetData>

    abstract fun createTitle(): String

    abstract fun getNavigationId(): Int

    override fun initConfig() {
    }

    override fun initView() {
    }

    override fun initData() {
        registerBinder()
        binding.title.text = createTitle()

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireActivity())
        // Filled only when empty, so running initData again on the same instance does not
        // duplicate entries.
        if (targets.isEmpty()) {
            targets.addAll(createTargets())
        }

        binding.nextBtn.click {
            it.findNavController()
                .navigate(getNavigationId())
        }

    }

    // Selecting any item enables the next button.
    private fun registerBinder() {
        adapter.register(
            TargetData::class.java,
            SingleSelectItemBinder {
                binding.nextBtn.isEnabled = true
            }
        )
    }

    override fun lazyLoad() {
    }

}
