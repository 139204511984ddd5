/*
 * Provides the argument-free navigation action from the how-long-to-complete step of the guide to
 * the guide11 fragment.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class HowLongCompleteTenDirections private constructor() {
  companion object {
    public fun toGuide11Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_howLongCompleteTenGuideFragment_to_guide11Fragment)
  }
}
