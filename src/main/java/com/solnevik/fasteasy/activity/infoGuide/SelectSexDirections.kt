/*
 * Provides the argument-free navigation action from the sex-selection guide step to the birthday
 * guide fragment.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class SelectSexDirections private constructor() {
  companion object {
    public fun toBirthdaySixGuideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectSex_to_birthdaySixGuideFragment)
  }
}
