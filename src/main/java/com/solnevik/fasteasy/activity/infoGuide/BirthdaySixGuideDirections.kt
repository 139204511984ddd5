/*
 * Provides the single navigation action leading from the birthday guide step to the seventh guide
 * fragment, with no arguments attached.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class BirthdaySixGuideDirections private constructor() {
  companion object {
    public fun toSevenGuideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_birthdaySixGuideFragment_to_sevenGuideFragment)
  }
}
