package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

/**
 * The same action id is also navigated to directly by SevenGuideFragment.
 */
class SevenGuideDirections private constructor() {
  companion object {
    fun actionToSelectCurrentWeight(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sevenGuideFragment_to_selectCurrentWeight)
  }
}
