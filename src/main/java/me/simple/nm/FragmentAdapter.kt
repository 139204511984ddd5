/*
 * Pager adapter that serves fragments and their tab titles from two parallel lists filled by
 * addFragment, so index i in both lists belongs to the same page. The count comes from the
 * fragment list, and a position past the end throws from the list lookup.
 */
package me.simple.nm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val fragments = mutableListOf<Fragment>()

    private val titles = mutableListOf<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getFragments(): List<Fragment> {
        return fragments
    }

    fun getTitle(position: Int): String {
        return titles[position]
    }

    override fun getCount(): Int {
        return this.fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return this.fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return this.titles[position]
    }
}
