/*
 * Exposes the argument-free navigation action that moves the guide flow from the guide12 fragment
 * on to guide13.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class Guide12Directions private constructor() {
  companion object {
    public fun toGuide13Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guide12Fragment_to_guide13Fragment)
  }
}
