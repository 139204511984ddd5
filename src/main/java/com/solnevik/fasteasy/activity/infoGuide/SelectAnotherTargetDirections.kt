/*
 * Provides the argument-free navigation action from the alternate target-selection second step to
 * the why-do-you-want fragment.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class SelectAnotherTargetDirections private constructor() {
  companion object {
    public fun toWhyDoYouWant(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectAnotherTargetSecondGuideFragment_to_whyDoyWant)
  }
}
