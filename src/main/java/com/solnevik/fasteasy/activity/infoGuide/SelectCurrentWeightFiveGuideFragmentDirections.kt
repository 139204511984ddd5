package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.NavDirections

class SelectCurrentWeightFiveGuideFragmentDirections private constructor() {
  companion object {
    /**
     * The action of SelectCurrentWeightDirections; unitType is passed on as unitType.
     */
    public fun actionSelectCurrentWeightFiveGuideFragmentToSelectTargetWeightSixGuideFragment(
      unitType: Int = 0,
      weight: Float = 0.0f
    ): NavDirections = SelectCurrentWeightDirections.create(unitType, weight)
  }
}
