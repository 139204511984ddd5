/*
 * Eighth guide step: picks the current weight with BaseNumberSelectGuideFragment's two pickers,
 * the first filled from getCmValues with whole numbers 30 to 500. When next is pressed, the two
 * selections are read as one number in the user's unit: kilograms when isChinaUnit is true, pounds
 * otherwise. DimensionUtils converts that number to the other unit. Both values go into
 * GuideReqData and the saved User, and the picked value and unit type are passed to the
 * target-weight step.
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

/**
 * 引导8
 * 当前体重
 *
 */
class SelectCurrentWeightEightGuideFragment() : BaseNumberSelectGuideFragment() {
    /**
     * Backs the first picker and is refilled by getCmValues; getDefaultPosition finds its entry
     * only after getCmValues has run, otherwise indexOf returns -1.
     */
    private val weightOptions = mutableListOf<String>()
    /**
     * Evaluated once on first use; when no user is saved it is false, so pounds are assumed.
     */
    private val chinaUnitFlag by lazy {
        UserManager.getUser()?.isChinaUnit() ?: false
    }

    override fun getFirstValues(): MutableList<String> {
        return getCmValues()
    }


    /**
     * Position inside weightOptions, which starts at 30: "50" kg sits at index 20 and "110" lb at
     * index 80.
     */
    override fun getDefaultPosition(): Int {
        return if (UserManager.getUser()?.isChinaUnit() == true) {
            weightOptions.indexOf("50")
        } else
            weightOptions.indexOf("110")
    }

    /**
     * Builds a fresh list of 500 strings, "1" through "500", on every call.
     */
    override fun getInValues(): MutableList<String> {
        val list = mutableListOf<String>()
        for (i in 1..500) {
            list.add("$i")
        }
        return list

    }

    /**
     * The list is cleared first so repeated calls do not duplicate entries; the range 30..500
     * gives 471 values.
     */
    override fun getCmValues(): MutableList<String> {
        weightOptions.clear()
        for (i in 30..500) {
            weightOptions.add("$i")
        }
        return weightOptions
    }

    override fun getTitle(): String {
        return UserManager.getWeightUnit()
    }

    override fun getSubtitle(): String {
        return getString(R.string.your_weight)
    }


    /**
     * Both pickers get an empty unit label; the unit text comes from getTitle.
     */
    override fun getCmUnit(): String {
        return ""
    }

    override fun getInUnit(): String {
        return ""
    }

    override fun initData() {
        super.initData()
        ReportHelper.instance.reportGuideImpression("引导页8")
        binding.apply {
            this.let { binding ->
                binding.nextBtn.singleClick {
                    ReportHelper.instance.reportGuideClick("引导页8")
                    ++viewModel.currentPage
                    EventBus.getInstance().getChannel("nextStep").value = viewModel.currentPage
                    val guideData = viewModel.guideLiveData.value

                    val curWeightKg: Float
                    val curWeightLb: Float
                    if (!chinaUnitFlag) {
                        // The two selections are joined as whole.fraction, so a first value of 150
                        // and a second value of 5 give 150.5 lb.
                        curWeightLb =
                            "${binding.selectPickerFirst.selectedItem}.${binding.selectPickerSecond.selectedItem}".toFloat()
                        curWeightKg = DimensionUtils.poundsToKg(curWeightLb)
                    } else {
                        curWeightKg ="${binding.selectPickerFirst.selectedItem}.${binding.selectPickerSecond.selectedItem}".toFloat()
                        curWeightLb =  DimensionUtils.kgToPounds(curWeightKg)
                    }

                    // Both units are stored, so consumers of the request can use either without
                    // converting again.
                    guideData?.weight_kg = curWeightKg.toString()
                    guideData?.weight_lb = curWeightLb.toString()
                    // Creates a fresh User when none is saved, so the picked weight is kept even
                    // before a user exists.
                    var user = UserManager.getUser()
                    if (user == null) {
                        user = User()
                    }
                    user.cur_weight_kg = curWeightKg
                    user.cur_weight_lb = curWeightLb
                    UserManager.saveUser(user)

                    // unitType 1 marks kilograms and 0 marks pounds; weight is passed in the same
                    // unit the user picked.
                    val navDirection = SelectCurrentWeightFiveGuideFragmentDirections
                        .actionSelectCurrentWeightFiveGuideFragmentToSelectTargetWeightSixGuideFragment(
                            unitType = if (chinaUnitFlag) 1 else 0,
                            weight = if (chinaUnitFlag) curWeightKg else curWeightLb,
                        )

                    findNavController().navigate(navDirection)
                }
            }

        }
    }
}
