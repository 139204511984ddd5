/*
 * Drives a guide step where a value is picked on two wheel pickers: the first holds
 * subclass-supplied values and the second holds fixed digits 0 to 9, with an optional toggle
 * between two unit lists. initView styles both pickers, and initData loads the starting values and
 * wires the toggle. Subclasses supply titles, unit labels, value lists and start positions. The
 * shared items list backs the first picker and is refilled on each unit switch, and selectedIndex
 * records which list is loaded.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.FragmentGuideSevenBinding
import me.simple.ktx.gone
import me.simple.ktx.invisible
import me.simple.ktx.click
import me.simple.ktx.visible
import me.simple.nm.LazyFragment
import units.DimensionUtils

abstract class BaseNumberSelectGuideFragment : LazyFragment<FragmentGuideSevenBinding>() {

    /**
     * Resolved lazily from the activity's provider, so it must first be read once the fragment is
     * attached; every fragment in that activity gets the same GuideViewModel.
     */
    val viewModel: GuideViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun initConfig() {

    }

    override fun initView() {

        val selectPickerFirst = binding.selectPickerFirst
        val selectPickerSecond = binding.selectPickerSecond

        binding.pickerBg.background = GradientDrawable().also {
            it.setColor(ColorStateList.valueOf(Color.parseColor("#f5f5f5")))
            it.cornerRadius = DimensionUtils.dpToPx(12f).toFloat()
        }

        selectPickerFirst.setVisibleCount(5)
        selectPickerFirst.setColor(Color.parseColor("#F5F5F5"))
        selectPickerFirst.setDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.bg_dynamic_drawable_left_rd12
            )
        )
        selectPickerFirst.setDividerVisible(true)
        selectPickerFirst.setDividerMargin(0F)
        selectPickerFirst.setGravity(Gravity.END)
        selectPickerFirst.setDividerColor(Color.TRANSPARENT)
        selectPickerFirst.setSelectedTextColor(Color.parseColor("#333333"))
        selectPickerFirst.setUnSelectedTextColor(Color.parseColor("#989898"))
        // Selected and unselected sizes are equal, so only color and boldness mark the selected
        // row.
        selectPickerFirst.setSelectedTextSize(DimensionUtils.dpToPx(18f).toFloat())
        selectPickerFirst.setUnSelectedTextSize(DimensionUtils.dpToPx(18f).toFloat())
        selectPickerFirst.setSelectedIsBold(true)

        selectPickerSecond.setVisibleCount(5)
        selectPickerSecond.setGravity(Gravity.START)
        selectPickerSecond.setColor(Color.parseColor("#F5F5F5"))
        selectPickerSecond.setDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.bg_dynamic_drawable_right_rd12
            )
        )
        selectPickerSecond.setDividerVisible(true)
        selectPickerSecond.setDividerMargin(0F)
        selectPickerSecond.setDividerColor(Color.TRANSPARENT)
        selectPickerSecond.setSelectedTextColor(Color.parseColor("#333333"))
        selectPickerSecond.setUnSelectedTextColor(Color.parseColor("#989898"))
        selectPickerSecond.setSelectedTextSize(DimensionUtils.dpToPx(18f).toFloat())
        selectPickerSecond.setUnSelectedTextSize(DimensionUtils.dpToPx(18f).toFloat())
        selectPickerSecond.setSelectedIsBold(true)

        val data: MutableList<String> = mutableListOf()
        // The second picker always offers the ten digits 0 to 9, and the unit toggle never changes
        // it.
        for (i in 0..9) {
            data.add(i.toString())
        }
        selectPickerSecond.setData(data)
    }

    /**
     * Index the first picker scrolls to after its initial load; 0 or less means no scroll, leaving
     * it at the start. getInPosition and getCmPosition play the same role after a unit switch.
     */
    open fun getDefaultPosition(): Int {
        return 0
    }

    open fun getInPosition(): Int {
        return 0
    }

    open fun getCmPosition(): Int {
        return 0
    }

    override fun initData() {
        // Clearing before adding means a repeated initData replaces the list instead of appending
        // to it.
        items.clear()
        items.addAll(getFirstValues())

        binding.unitTv.text = getTitle()
        // setData receives the shared items list, which the unit toggles below clear and refill
        // before calling setData again.
        binding.selectPickerFirst.setData(items)
        binding.selectPickerFirst.post {
            scrollAndShowPoint(this, binding)
        }

        binding.title.text = getSubtitle()
        // With a null or empty in-unit label, the toggle group is hidden and the first picker
        // keeps the getFirstValues list.
        if (getInUnit().isNullOrEmpty()) {
            binding.unitGroup.gone()
        } else {
            binding.unitGroup.visible()
            // Hiding the in-circle after layout leaves the cm circle as the one shown, matching
            // selectedIndex starting at 1.
            binding.inCircle.post {
                hideInCircle(binding)
            }

            binding.cmCircle.background = GradientDrawable().also {
                it.shape = GradientDrawable.OVAL
                it.color = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.theme_color))
            }
            binding.inCircle.background = GradientDrawable().also {
                it.shape = GradientDrawable.OVAL
                it.color = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.theme_color))
            }

            binding.inTv.text = getInUnit()
            binding.cmTv.text = getCmUnit()
            // Switching to the in unit relabels, sets selectedIndex to 0 and swaps the picker
            // list. It scrolls only once the new data is laid out, then moves the circle and the
            // theme color to the in label.
            binding.inTv.click {
                binding.unitTv.text = getInUnit()
                // selectedIndex tells which list the picked value came from: 0 for getInValues, 1
                // for getCmValues.
                selectedIndex = 0
                items.clear()
                items.addAll(getInValues())
                binding.selectPickerFirst.setData(items)
                binding.selectPickerFirst.post {
                    if (getInPosition() > 0) {
                        binding.selectPickerFirst.scrollToPosition(getInPosition())
                    }
                }
                binding.inCircle.visible()
                binding.cmCircle.invisible()
                binding.inTv.setTextColor(ContextCompat.getColor(requireActivity(),R.color.theme_color))
                binding.cmTv.setTextColor(ContextCompat.getColor(requireActivity(),R.color.blackTextColor))
            }
            // Mirror of the in branch for the cm unit. For example, with getCmPosition() returning
            // 20, the picker scrolls to the 21st entry of getCmValues.
            binding.cmTv.click {
                binding.unitTv.text = getCmUnit()
                items.clear()
                selectedIndex = 1
                items.addAll(getCmValues())
                binding.selectPickerFirst.setData(items)
                binding.selectPickerFirst.post {
                    if (getCmPosition() > 0) {
                        binding.selectPickerFirst.scrollToPosition(getCmPosition())
                    }
                }
                binding.inCircle.invisible()
                binding.cmCircle.visible()
                binding.cmTv.setTextColor(ContextCompat.getColor(requireActivity(),R.color.theme_color))
                binding.inTv.setTextColor(ContextCompat.getColor(requireActivity(),R.color.blackTextColor))
            }
        }


    }

    abstract fun getTitle(): String
    abstract fun getSubtitle(): String
    abstract fun getInUnit(): String
    abstract fun getCmUnit(): String
    abstract fun getFirstValues(): List<String>
    abstract fun getInValues(): List<String>
    abstract fun getCmValues(): List<String>

    override fun lazyLoad() {

    }

    /**
     * Single list backing the first picker; it is changed in place on every load and unit switch
     * rather than replaced.
     */
    val items: MutableList<String> = mutableListOf()

    companion object {

        // Runs after layout so the picker can scroll to the default entry before the point is shown.
        private fun scrollAndShowPoint(fragment: BaseNumberSelectGuideFragment, binding: FragmentGuideSevenBinding) {
            if (fragment.getDefaultPosition() > 0) {
                binding.selectPickerFirst.scrollToPosition(fragment.getDefaultPosition())
            }
            binding.pointTv.visible()
        }

        // Only hides the circle; the cm circle, text colors and selectedIndex are left as they
        // are.
        private fun hideInCircle(binding: FragmentGuideSevenBinding) {
            binding.inCircle.invisible()
        }

    }

    var selectedIndex = 1

}
