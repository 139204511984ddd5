/*
 * Supplies the navigation action from the target selection guide screen to the next target screen;
 * the action carries no arguments.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class SelectTargetSecondGuideDirections private constructor() {
  companion object {
    fun actionToSelectAnotherTarget(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectTargetSecondGuideFragment_to_selectAnotherTargetSecondGuideFragment)
  }
}
