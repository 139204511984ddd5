/*
 * Exposes the argument-free navigation action that moves the guide flow from the guide17 fragment
 * on to guide18.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class Guide17Directions private constructor() {
  companion object {
    public fun toGuide18Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guide17Fragment_to_guide18Fragment)
  }
}
