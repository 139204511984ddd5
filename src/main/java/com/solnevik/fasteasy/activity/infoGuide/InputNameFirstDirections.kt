/*
 * Provides the argument-free navigation action from the name-input fragment, the first guide step,
 * to the target-selection second step.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class InputNameFirstDirections private constructor() {
  companion object {
    public fun toSelectTargetSecondGuideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inputNameFirstGuideFragment_to_selectTargetSecondGuideFragment)
  }
}
