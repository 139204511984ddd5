package com.solnevik.fasteasy.activity.infoGuide

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

/**
 * Hides the page shown and adds the next one instead of replacing it, so a page reached again with
 * back keeps its view and answers. Back is FragmentNavigator's own: the fragment back stack entry
 * is popped, which removes the new page and shows the hidden one.
 */
@Navigator.Name("fragment")
class FragmentNavigatorHideShow(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    // The destination ids FragmentNavigator keeps (private there) and pops and saves itself.
    @Suppress("UNCHECKED_CAST")
    private val backStack by lazy {
        FragmentNavigator::class.java.getDeclaredField("mBackStack")
            .apply { isAccessible = true }.get(this) as ArrayDeque<Int>
    }

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        if (manager.isStateSaved) return null
        val className = destination.className.let { if (it[0] == '.') context.packageName + it else it }
        val fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
        fragment.arguments = args
        val ft = manager.beginTransaction()
        manager.primaryNavigationFragment?.let { ft.hide(it) }
        ft.add(containerId, fragment).setPrimaryNavigationFragment(fragment)
        // The same entry name FragmentNavigator.popBackStack() pops: "<stack size>-<destination id>"
        if (backStack.isNotEmpty()) ft.addToBackStack("${backStack.size + 1}-${destination.id}")
        ft.setReorderingAllowed(true).commit()
        backStack.add(destination.id)
        return destination
    }
}
