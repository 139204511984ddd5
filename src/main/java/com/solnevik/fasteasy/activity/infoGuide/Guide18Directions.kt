/*
 * Exposes the argument-free navigation action that moves the guide flow from the guide18 fragment
 * on to guide19.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class Guide18Directions private constructor() {
  companion object {
    public fun toGuide19Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guide18Fragment_to_guide19Fragment)
  }
}
