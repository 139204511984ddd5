/*
 * Shows a launch logo and then routes the user. A stored user who has entered their info goes to
 * MainActivity, and anyone else goes to LoginActivity; the splash finishes either way. On API 31
 * and up a static logo is shown and routing is posted after a delay, while older versions play the
 * logo animation and route when it ends. onDestroy removes the pending post so it cannot start a
 * screen after the splash is gone.
 */
package com.solnevik.fasteasy.activity

import android.animation.Animator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.databinding.ActivitySplashBinding
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.fasteasy.helpers.SdkInitManager
import com.solnevik.fasteasy.helpers.UserManager
import me.simple.ktx.invisible
import me.simple.ktx.visible
import me.simple.nm.NiceActivity

class SplashActivity : NiceActivity<ActivitySplashBinding>() {

    /**
     * Mirrors FastCacheStore.isEnabled as read at first access. MainActivity sets that flag to
     * true.
     */
    private val firstLaunch by lazy {
        FastCacheStore.isEnabled
    }

    private val navigateHandler = Handler()

    private val navigateRunnable = Runnable { navigateNext() }

    private fun navigateNext() {
        when {
            UserManager.getUser() != null -> {
                val user = UserManager.getUser()!!
                when {
                    user.hasInputInfo() -> {
                        MainActivity.start(this)
                    }
                    else -> {
                        LoginActivity.start(this)
                    }
                }
            }
            else -> {
                LoginActivity.start(this)
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, the order the androidx splash screen API requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        if (firstLaunch) {
            SdkInitManager.prepare(this)
            ReportHelper.reportStartPageImpression()
        }
    }

    /**
     * Left empty, so back is ignored and cannot interrupt routing.
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        navigateHandler.removeCallbacks(navigateRunnable)
        super.onDestroy()
    }

    override fun initView() {
    }

    override fun initData() {
        binding.logoAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Only the pre-API 31 path plays the animation, so this callback is what routes
                // there.
                navigateNext()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            binding.logoAnimation.playAnimation()
        }
    }

    override fun initConfig() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.logoImage.visible()
            binding.logoAnimation.invisible()
            // Routes 2000 ms after this post on API 31 and up.
            navigateHandler.postDelayed(navigateRunnable, 2000)

        } else {
            binding.logoAnimation.visible()
            binding.logoImage.invisible()
        }
    }
}
