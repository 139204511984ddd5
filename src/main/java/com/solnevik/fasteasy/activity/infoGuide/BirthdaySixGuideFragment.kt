/*
 * Guide step where the user picks a birthday from a date picker. When Next is pressed, it moves
 * the shared page counter forward and publishes it on the "nextStep" channel. It then stores the
 * picked date as a formatted string in the activity-wide guide data and navigates to the seventh
 * guide fragment.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.FragmentGuideSixBinding
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import me.simple.ktx.singleClick
import me.simple.nm.LazyFragment
import units.DimensionUtils

class BirthdaySixGuideFragment : LazyFragment<FragmentGuideSixBinding>() {

    /**
     * Scoped to the activity, so every guide fragment shares one currentPage and one
     * guideLiveData.
     */
    private val viewModel: GuideViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    override fun initView() {}

    override fun initConfig() {}

    override fun lazyLoad() {}

    override fun initData() {

        // The same label is passed to the click report below.
        ReportHelper.reportGuideImpression("\u5f15\u5bfc\u98756")

        // Light grey background with corners of 12dp, converted to pixels, built in code.
        val pickerBackground = GradientDrawable()
        pickerBackground.setColor(ColorStateList.valueOf(Color.parseColor("#F5F5F5")))
        pickerBackground.cornerRadius = DimensionUtils.intDpToPx(12).toFloat()
        binding.pickerBg.background = pickerBackground

        val dayPicker = binding.dayPicker

        dayPicker.setDateInterval()

        // Initial selection, passed as 2000, 1, 1, before the user touches the picker.
        dayPicker.selectedItem(2000, 1, 1)

        binding.apply {

            nextBtn.singleClick {
                ReportHelper.reportGuideClick("\u5f15\u5bfc\u98756")
                // The counter is incremented first, so "nextStep" listeners receive the new page
                // number.
                viewModel.currentPage++
                EventBus.getInstance().getChannel<Int>("nextStep").value = viewModel.currentPage
                // If guideLiveData holds null, no birthday is stored, but navigation still goes
                // ahead.
                viewModel.guideLiveData.value?.apply {
                    val calendar = dayPicker.calendar
                    // Stored as text formatted by DateUtils.dateFormat, not as a Calendar.
                    birthday = DateUtils.dateFormat().format(calendar.time)
                }
                findNavController().navigate(R.id.action_birthdaySixGuideFragment_to_sevenGuideFragment)
            }

        }

    }
}
