/*
 * Collects the user's height on the onboarding guide and, from the same choice, the unit system.
 * The picker values and title are always the centimetre ones, while selectedIndex from the base
 * page decides how the picked number is read. When next is pressed, it advances the shared page
 * counter and saves the unit to both the user and the guide data. The height in both units goes to
 * the guide data only, and then the page navigates to the current weight page.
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

class SevenGuideFragment : BaseNumberSelectGuideFragment() {
    /**
     * The first picker ignores selectedIndex and always shows the centimetre list.
     */
    override fun getFirstValues(): List<String> {
        return getCmValues()
    }

    override fun getTitle(): String {
        return getCmUnit()
    }

    override fun getInValues(): List<String> =
        mutableListOf<String>().apply {
            for (i in 0 until 300) {
                add((i + 1).toString())
            }
        }

    /**
     * Because of the +1 offset, the list runs from 150 to 300.
     */
    override fun getCmValues(): List<String> =
        mutableListOf<String>().apply {
            for (i in 149 until 300) {
                add((i + 1).toString())
            }
        }

    override fun getSubtitle(): String {
        return getString(R.string.your_height)
    }

    override fun getInUnit(): String = "ft"
    override fun getCmUnit(): String = "cm"

    override fun initData() {
        ReportHelper.reportGuideImpression("引导页7")
        super.initData()

        binding.nextBtn.singleClick {
            ReportHelper.reportGuideClick("引导页7")
            //进入下一页
            viewModel.apply {
                currentPage++
                EventBus.getInstance().with<Int>("nextStep").value = currentPage
            }
            val data = viewModel.guideLiveData.value
            //选择公/英制
            var user = UserManager.getUser()
            if (user == null) {
                user = User()
            }
            // Index 0 stores unit 1 and reads the picked height as feet; any other index stores
            // unit 0 and reads it as centimetres.
            if (selectedIndex == 0) {
                user.unit = 1
            } else {
                user.unit = 0
            }
            viewModel.guideLiveData.value?.unit_type = user.unit.toString()
            UserManager.saveUser(user)

            var stature: Float
            var stature_ft: Float
            var stature_cm: Float
            //提交身高
            if (selectedIndex == 0) {
                //英制 转 公制

                val heightWhole = binding.selectPickerFirst.selectedItem.toString()
                val heightDecimal = binding.selectPickerSecond.selectedItem.toString()

                // Joined and parsed as whole.decimal, so "5" and "8" give 5.8 feet, which feetToCm
                // then converts.
                stature = "${heightWhole}.${heightDecimal}".toFloat()
                stature_ft = stature
                stature_cm = DimensionUtils.feetToCm(stature)
            } else {
                val heightWhole = binding.selectPickerFirst.selectedItem.toString()
                val heightDecimal = binding.selectPickerSecond.selectedItem.toString()

                stature = "${heightWhole}.${heightDecimal}".toFloat()
                stature_cm = stature
                stature_ft = DimensionUtils.cmToFeet(stature)
            }

            data?.stature_ft = stature_ft.toString()
            data?.stature_cm = stature_cm.toString()

            // Uses the same action id that SevenGuideDirections wraps.
            findNavController().navigate(R.id.action_sevenGuideFragment_to_selectCurrentWeight)
        }
    }
}
