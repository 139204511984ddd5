/*
 * Exposes the argument-free navigation action that moves the guide flow from the guide19 fragment
 * on to guide20.
 */
package com.solnevik.fasteasy.activity.infoGuide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solnevik.fasteasy.R

class Guide19Directions private constructor() {
  companion object {
    public fun toGuide20Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guide19Fragment_to_guide20Fragment)
  }
}
