/*
 * Hosts the app's main screen, where a three-tab bar drives a view pager with swiping turned off,
 * so checking a tab is how pages change. On creation it fetches and merges the user profile,
 * re-arms the stored water reminder, installs default pull-to-refresh header and footer creators
 * and registers a protocol handler for web pages. The drink receiver is registered in initConfig
 * and unregistered in onDestroy. A second back press within two seconds of the first closes the
 * screen.
 */
package com.solnevik.fasteasy.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.CustomTabView
import com.solnevik.fasteasy.databinding.ActivityMainBinding
import com.solnevik.fasteasy.helpers.AppPreferences
import com.solnevik.fasteasy.helpers.EventBus
import com.solnevik.fasteasy.helpers.JsonHelper
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.ToastHelper
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.ktxs.launchOnLifecycle
import com.solnevik.fasteasy.model.User
import com.solnevik.fasteasy.model.WaterRemindData
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.receiver.DrinkReceiver
import com.solnevik.fasteasy.vpAdapter.MainVpAdapter
import com.solnevik.fasteasy.web.ProtocolActivity
import com.solnevik.webview.WebHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.nm.DialogHost
import me.simple.nm.NiceActivity

class MainActivity : NiceActivity<ActivityMainBinding>() {

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives
     * configuration changes. It is created on first access in initView.
     */
    private val homeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    // 最后按下back的时间
    private var lastBackPressed = 0L
    /**
     * Created on first use when initConfig registers it, and onDestroy unregisters this same
     * instance.
     */
    private val drinkReceiver by lazy {
        DrinkReceiver()
    }

    companion object {
        private const val TAG = "MainActivity"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * Clears any existing task before starting, so MainActivity becomes the only screen in a
         * fresh task and back cannot return to earlier screens.
         */
        fun startClearTask(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        private fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return ClassicsHeader(context)
        }

        private fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            return ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    /**
     * Fetches the profile off the main thread, then saves it with token and user_status copied
     * from the stored user, overwriting whatever the response held for them. When no user is
     * stored, a blank User supplies those two values.
     */
    private fun updateUserInfo() {
        this.launchOnLifecycle {
            val resp = withContext(Dispatchers.IO) {
                NetManager.instance.getApis().getUserBase()
            }
            if (resp.isSuccessful) {
                resp.data?.let {
                    val user = UserManager.getUser() ?: User()
                    // Read before saving, because the saved profile replaces the stored one; a
                    // stored nickname that was null or empty makes the screen fire the
                    // updateUserInfo event after the save.
                    val nickNameNull = when {
                        user.nickname.isNullOrEmpty() -> {
                            true
                        }

                        else -> {
                            false
                        }
                    }
                    it.token = user.token
                    it.user_status = user.user_status
                    // A missing unit_type falls back to unit 0.
                    it.unit = it.unit_type ?: 0
                    UserManager.saveUser(it)
                    if (nickNameNull) {
                        EventBus.instance.channel("updateUserInfo").value = true
                    }

                }
            } else {
                // On failure nothing is saved, and the server message is shown instead.
                ToastHelper.showLongToast(resp.msg)
            }
        }
    }

    /**
     * Re-arms the reminder from the JSON saved in preferences. An empty string skips parsing, and
     * a parse that yields null schedules nothing.
     */
    private fun scheduleDrinkReminder() {
        if (AppPreferences.holder.get().waterRemindJson.isNotEmpty()) {
            val remindData = JsonHelper.toAdapter(WaterRemindData::class.java)
                .fromJson(AppPreferences.holder.get().waterRemindJson)
            remindData?.let {
                AppPreferences.holder.get()
                    .scheduleWaterRemind(it.startTime, it.interval, it.endTime)
            }
        }
    }

    override fun initView() {

        homeViewModel.requestPlanList(this)

        updateUserInfo()
        scheduleDrinkReminder()

        // These creators are static on SmartRefreshLayout, so they apply to refresh layouts built
        // after this call, not to ones that already exist.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createHeader(
                context, layout
            )
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createFooter(
                context, layout
            )
        }

        // 协议串处理
        WebHelper.registerHandler("protocol", ProtocolActivity::class.java)
        homeViewModel.openPayPage(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any open dialog is dismissed for every returning result. Today's steps are read only
        // when the result is OK and the request code matches the view model's.
        DialogHost.dismissDialog(this)
        if (resultCode == RESULT_OK && requestCode == homeViewModel.requestCode) {
            homeViewModel.readTodaySteps(this)
        }
    }

    override fun onBackPressed() {
        // Worked case: a first press at 10000 ms with lastBackPressed 0 gives a gap of 10000, so
        // it toasts and records 10000. A press at 11500 gives 1500 and finishes, while one at
        // 12500 gives 2500 and toasts again. A gap of exactly 2000 also finishes.
        if (System.currentTimeMillis() - lastBackPressed > 2000L) {
            ToastHelper.showLongToast(getString(R.string.press_to_back))
            lastBackPressed = System.currentTimeMillis()
            return
        }

        finishAfterTransition()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(drinkReceiver)
        // Drops the tab listener lambda, which captures binding, so the tab view no longer refers
        // back to this activity.
        binding.tabView.mOnTabCheckListener = null
    }

    override fun initData() {
        // Switches pages without the smooth-scroll animation. Because user input on the pager is
        // disabled in initConfig, this listener is the path that changes pages.
        binding.tabView.mOnTabCheckListener = { tabView, position ->
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    override fun initConfig() {
        ReportHelper.reportHomeShow()

        // SplashActivity reads this flag to decide whether to prepare the SDKs and report the
        // start page impression.
        FastCacheStore.isEnabled = true

        val filter = IntentFilter()
        filter.addAction("com.solnevik.com.solnevik.fasteasy.drink")
        // Android 14 (targetSdk 34) needs an export flag; the app's own widgets send this broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(drinkReceiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(drinkReceiver, filter)

        // Keeps pages up to three positions away attached, which covers the three tabs added below
        // when switching between them.
        binding.viewPager.offscreenPageLimit = 3
        // 禁止用户手动切换Fragment
        binding.viewPager.isUserInputEnabled = false

        // 设置adapter
        binding.viewPager.adapter = MainVpAdapter(this)

        // tabView
        binding.tabView.addTab(
            CustomTabView.Tab().setText(getString(R.string.plan)).setNormalIcon(
                R.drawable.ic_tab_plan
            ).setPressedIcon("plan_lottie_data.json").setDefaultIcon(R.drawable.ic_tab_plan)
        )

        binding.tabView.addTab(
            CustomTabView.Tab().setText(getString(R.string.record)).setNormalIcon(
                R.drawable.ic_tab_record
            ).setPressedIcon("record_lottie_data.json")
                .setDefaultIcon(R.drawable.ic_tab_record)
        )
        binding.tabView.addTab(
            CustomTabView.Tab().setText(getString(R.string.mine)).setNormalIcon(
                R.drawable.ic_tab_mine
            ).setPressedIcon("mine_lottie_data.json").setDefaultIcon(R.drawable.ic_tab_mine)
        )

        // Selecting index 0 after show() starts the screen on the plan tab, the first one added.
        binding.tabView.show()
        binding.tabView.setCurrentItem(0)
    }

}
