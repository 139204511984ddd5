/*
 * Replaces NavHostFragment's default fragment navigator with FragmentNavigatorHideShow, built on
 * this host's child fragment manager and a container id from getContainerId.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.view.View
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.solnevik.fasteasy.R

class NavHostFragmentHideShow: NavHostFragment() {
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return FragmentNavigatorHideShow(requireContext(), childFragmentManager, getContainerId())
    }

    /**
     * Uses this fragment's own id when it has one; when the id is 0 or View.NO_ID it falls back to
     * R.id.nav_host_fragment_container, so the navigator always receives a concrete container id.
     */
    private fun getContainerId(): Int {
        val id = id
        return if (id == 0 || id == View.NO_ID) {
            R.id.nav_host_fragment_container
        } else {
            id
        }
    }
}
