/*
 * Builds the navigation action from the target weight guide page to the next guide page. The
 * current weight, target weight and unit type are packed into a Bundle, and each one defaults to
 * zero when it is left out.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class SelectTargetWeightGuideDirections private constructor() {
  companion object {
    fun createAction(
      weight: Float = 0f,
      targetWeight: Float = 0f,
      unitType: Int = 0
    ): NavDirections = ActionSelectTargetWeightToHowLongCompleteTenGuideFragment(weight, targetWeight, unitType)
  }

  data class ActionSelectTargetWeightToHowLongCompleteTenGuideFragment(
    val weight: Float = 0f,
    val targetWeight: Float = 0f,
    val unitType: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_selectTargetWeight_to_howLongCompleteTenGuideFragment

    /**
     * The keys must match the names the destination reads. weight and targetWeight are stored as
     * floats and unitType as an int.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putFloat("weight", this.weight)
      result.putFloat("targetWeight", this.targetWeight)
      result.putInt("unitType", this.unitType)
      return result
    }
  }
}
