/*
 * Hosts two plan pages in a tabbed view pager and closes itself once a plan is created. initConfig
 * reports an impression, registers with EventBus, and sets up the toolbar and pager.
 * createFastingPlan handles CreateFastingPlanEvent on the main thread by going back, and onDestroy
 * unregisters.
 */
package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.fragment.plan.FastingPlanFragment
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.model.event.CreateFastingPlanEvent
import com.solnevik.fasteasy.vpAdapter.PlanVpAdapter
import me.simple.nm.NiceActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.solnevik.fasteasy.databinding.ActivityFastingPlanBinding

class FastingPlanActivity : NiceActivity<ActivityFastingPlanBinding>() {

    private fun setupViewPager() {
        val fragments = mutableListOf<Fragment>()

        // Page order must match the tab titles passed below: index 0 is "Daily" and index 1 is
        // "Weekly".
        fragments.add(FastingPlanFragment.createInstance(FastingPlanFragment.PAGE_TYPE_DEFAULT))
        fragments.add(FastingPlanFragment.createInstance(FastingPlanFragment.PAGE_TYPE_OTHER))

        val vpAdapter = PlanVpAdapter(supportFragmentManager, fragments)
        val viewPager = binding.viewPager
        viewPager.adapter = vpAdapter
        // With only two pages, a limit of 2 keeps both fragments loaded while switching tabs.
        viewPager.offscreenPageLimit = 2

        val tabLayout = binding.tabLayout

        tabLayout.setViewPager(binding.viewPager, arrayOf("Daily", "Weekly"))
        // Only the first tab title is bolded, matching the page the pager shows first.
        tabLayout.getTitleView(0).paint.isFakeBoldText = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createFastingPlan(event: CreateFastingPlanEvent) {
        // Closing goes through onBackPressed, the same path as the toolbar back button.
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initConfig, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }

    override fun initConfig() {
        ReportHelper.instance.reportHomeFastingImpression()
        EventBus.getDefault().register(this)
        val toolbar = binding.toolsBar
        toolbar.setToolbarTitle(toolbar.resources.getString(R.string.fasting_plan))
        toolbar.setBackClick {
            onBackPressed()
        }
        toolbar.setStatesBarHeight()
        setupViewPager()
    }

    override fun initView() {

    }

    override fun initData() {

    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, FastingPlanActivity::class.java))
        }
    }
}
