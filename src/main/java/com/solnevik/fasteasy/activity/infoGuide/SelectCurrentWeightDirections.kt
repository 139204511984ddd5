/*
 * Describes the navigation from the current-weight step to the target-weight step, passing the
 * chosen unit type and weight as Bundle arguments.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class SelectCurrentWeightDirections private constructor() {
  /**
   * As a data class, two actions with equal unitType and weight compare equal.
   */
  data class ActionSelectCurrentWeightToSelectTargetWeight(
    public val unitType: Int = 0,
    public val weight: Float = 0.0f
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_selectCurrentWeight_to_selectTargetWeight

    /**
     * Built fresh on each call; the keys must match the destination's argument names.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("unitType", this.unitType)
      result.putFloat("weight", this.weight)
      return result
    }
  }

  companion object {
    /**
     * Both defaults let create() with no arguments still send a full Bundle, for example unitType
     * 0 and weight 0.0.
     */
    public fun create(unitType: Int = 0, weight: Float = 0.0f): NavDirections =
        ActionSelectCurrentWeightToSelectTargetWeight(unitType, weight)
  }
}
