/*
 * Supplies a ViewPager2 with three pages, building a new FirstFragment, SecondFragment or
 * ThirdFragment for each position it asks for.
 */
package com.solnevik.fasteasy.vpAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.fasteasy.fragment.FirstFragment
import com.solnevik.fasteasy.fragment.SecondFragment
import com.solnevik.fasteasy.fragment.ThirdFragment

class MainVpAdapter(
    ctx: FragmentActivity
) : FragmentStateAdapter(ctx) {
    /**
     * Must agree with createFragment, where any position other than 0 or 1 falls through to
     * ThirdFragment.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FirstFragment.newInstance()
            1 -> SecondFragment.newInstance()
            else -> ThirdFragment.newInstance()
        }
    }
}
