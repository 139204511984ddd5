/*
 * Lets the user pick a target weight in pounds or kilograms during the onboarding guide, supplying
 * the picker lists and title to the base page and taking the unit from the incoming arguments.
 * When next is pressed, it advances the shared guide page counter and converts the picked number
 * into both units. It then writes both values into the guide data and the stored user, and
 * navigates on with the current weight, the target and the unit. selectedIndex 0 means pounds, and
 * any other value means kilograms.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.fragment.findNavController
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.User
import me.simple.ktx.singleClick
import units.DimensionUtils

class SelectTargetWeightGuideFragment : BaseNumberSelectGuideFragment() {
    private var weight: Float = 0f
    private val poundOptions = mutableListOf<String>()
    private var kilogramOptions = mutableListOf<String>()
    override fun getFirstValues(): List<String> {
        return if (selectedIndex == 0) getInValues() else getCmValues()
    }

    /**
     * Looks up the default in the list that was last filled, so getFirstValues must have run
     * first; before that, indexOf returns -1. The pound list 1..500 puts "110" at index 109, and
     * the kilogram list 30..500 puts "50" at index 20.
     */
    override fun getDefaultPosition(): Int {
        return if (selectedIndex == 0) poundOptions.indexOf("110") else kilogramOptions.indexOf(
            "50"
        )
    }

    override fun getTitle(): String {
        return if (selectedIndex == 0) "lb" else "kg"
    }

    /**
     * Clears and refills the same field on each call, so repeated calls never duplicate entries
     * and every caller gets that one list.
     */
    override fun getInValues(): List<String> =
        poundOptions.apply {
            clear()
            for (i in 1..500) {
                poundOptions.add(i.toString())
            }
        }

    override fun getCmValues(): List<String> =
        kilogramOptions.apply {
            clear()
            for (i in 30..500) {
                kilogramOptions.add(i.toString())
            }
        }

    override fun getSubtitle(): String {
        return getString(R.string.your_target_weight)
    }

    override fun initData() {
        ReportHelper.reportGuideImpression("引导页9")
        // unitType and weight come from the previous page. Without arguments, selectedIndex keeps
        // its current value and weight stays 0.
        arguments?.let {
            selectedIndex = SelectTargetWeightGuideFragmentArgs.fromBundle(it).unitType
            weight = SelectTargetWeightGuideFragmentArgs.fromBundle(it).weight
        }
        super.initData()

        binding.nextBtn.singleClick {
            ReportHelper.reportGuideClick("引导页9")
            // The page counter is bumped and broadcast on the nextStep channel before any picker
            // value is read or saved.
            viewModel.apply {
                currentPage++
                EventBus.getInstance().with<Int>("nextStep").value = currentPage
            }
            val data = viewModel.guideLiveData.value

            var target = 0f
            var target_weight_kg: Float
            var target_weight_lb:Float
            // Each picker pair is joined as whole.decimal and parsed, so "110" and "5" give 110.5.
            // The other unit is then derived with DimensionUtils, so both fields describe the same
            // weight.
            if (selectedIndex == 0) {
                val selectedWeightFirst = binding.selectPickerFirst.selectedItem.toString()
                val selectedWeightSecond = binding.selectPickerSecond.selectedItem.toString()

                val targetText = "${selectedWeightFirst}.${selectedWeightSecond}"
                target = targetText.toFloat()
                target_weight_lb = target
                target_weight_kg = DimensionUtils.poundsToKg(target)
            } else {
                val wholePart = binding.selectPickerFirst.selectedItem.toString()
                val decimalPart = binding.selectPickerSecond.selectedItem.toString()

                target = "${wholePart}.${decimalPart}".toFloat()
                target_weight_kg = target
                target_weight_lb = DimensionUtils.kgToPounds(target)
            }

            // Stored as strings. If the guide LiveData holds no value these writes are skipped,
            // but the user below is still saved.
            data?.target_weight_kg = target_weight_kg.toString()
            data?.target_weight_lb = target_weight_lb.toString()
            //保存数据
            var user = UserManager.getUser()
            // A missing stored user is replaced by a new User, so the target weights are saved in
            // either case.
            if (user == null) {
                user = User()
            }
            user.target_weight_kg = target_weight_kg
            user.target_weight_lb = target_weight_lb
            UserManager.saveUser(user)

            // weight here is the field from the arguments. The pound branch joins its pickers
            // into the local targetText. target is in the unit given by selectedIndex.
            val action = SelectTargetWeightGuideDirections.createAction(weight, target, selectedIndex)
            findNavController().navigate(action)
        }

    }

    override fun getInUnit(): String = ""
    override fun getCmUnit(): String = ""
}
