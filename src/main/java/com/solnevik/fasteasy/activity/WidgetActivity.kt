package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ActivityWidgetBinding
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.web.WebActivity
import me.simple.ktx.click
import me.simple.nm.NiceActivity

class WidgetActivity : NiceActivity<ActivityWidgetBinding>() {

    override fun initConfig() {
    }

    override fun initView() {
    }

    // Users known not to be VIP go to the subscription page; everyone else sees the tips page.
    private fun openSubscribeOrTips() {
        // A null user or a null is_vip is not false, so both fall to the tips page.
        if (UserManager.getUser()?.is_vip == false) {
            SubscribeActivity.launch(this, "小组件")
        } else {
            openWebTips()
        }
    }

    private fun openWebTips() {
        val builder = WebActivity.Builder()
        builder.setUrl("http://m.vendor.example/widgets-tips/")
        builder.setShowTitleBar(true)
        WebActivity.start(this, builder)
    }

    override fun initData() {
        with(binding.stlBar) {
            setToolbarTitle(getString(R.string.widgets))
            rightOption?.text = getString(R.string.how_to_use)
            rightOption?.setTextColor(getColor(R.color.theme_color))
            setStatesBarHeight()
            // Back on the toolbar behaves like the system back action.
            setBackClick { this@WidgetActivity.onBackPressed() }
            setRightClick { openWebTips() }
        }

        with(binding) {
            // Medium widgets go through the VIP check; small widgets and the toolbar's how-to
            // option always open the tips page.
            ivFastMiddle.click { openSubscribeOrTips() }
            ivWaterMiddle.click { openSubscribeOrTips() }
            ivFastSmall.click { openWebTips() }
            ivWaterSmall.click { openWebTips() }
        }

    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, WidgetActivity::class.java)
            context.startActivity(intent)
        }
    }
}
