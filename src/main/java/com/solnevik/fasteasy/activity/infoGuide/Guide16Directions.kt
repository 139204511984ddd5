/*
 * Offers two argument-free navigation actions out of the guide16 fragment, one to guide17 and one
 * to guide18.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class Guide16Directions private constructor() {
  companion object {
    public fun toGuide17Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guide16Fragment_to_guide17Fragment)

    /**
     * A separate action leading straight to guide18, so guide17 is bypassed when the caller picks
     * this one.
     */
    public fun toGuide18Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guide16Fragment_to_guide18Fragment)
  }
}
