/*
 * Drives the app's first screens under Robolectric against the recording stub backend: where the
 * splash screen sends a person with no stored user or with a stored user of each profile status,
 * how the login screen answers an unticked terms box, its account link and a guest login, and what
 * MainActivity fetches and listens for on start. TestBackend.start() leaves no user stored, so
 * only what a test saves counts. The next screen is read from Robolectric's record of started
 * intents, polled while the main looper runs.
 */
package com.solnevik.fasteasy

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.blankj.utilcode.util.DeviceUtils
import com.solnevik.fasteasy.TestBackend.launch
import com.solnevik.fasteasy.TestBackend.settle
import com.solnevik.fasteasy.TestBackend.until
import com.solnevik.fasteasy.activity.LoginActivity
import com.solnevik.fasteasy.activity.MainActivity
import com.solnevik.fasteasy.activity.SplashActivity
import com.solnevik.fasteasy.dialog.LoginDialog
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.User
import com.solnevik.fasteasy.model.event.DrinkEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() {
        TestBackend.start()
    }

    private fun next(a: Activity): String? {
        var next: Intent? = null
        // Each read of nextStartedActivity takes that intent off Robolectric's list, so the first
        // non-null one is kept; after about 10 s without one, null is returned and the caller's
        // assertion fails.
        until { shadowOf(a).nextStartedActivity?.also { next = it } != null }
        return next?.component?.className
    }

    private fun splashOpens(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Moves the main looper's clock 3 s ahead, so work the splash posts with a delay of up to
        // 3 s runs before the check.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        return next(splash)
    }

    @Test
    fun splashWithoutUserOpensLogin() {
        assertEquals(LoginActivity::class.java.name, splashOpens())
    }

    @Test
    fun splashRoutesAStoredUserByItsProfile() {
        UserManager.saveUser(User().apply { token = "t"; user_status = 1 })
        assertEquals(MainActivity::class.java.name, splashOpens())
        // Saving again replaces the stored user and a fresh splash is built, so the same token
        // with user_status 0 must lead to login instead.
        UserManager.saveUser(User().apply { token = "t"; user_status = 0 })
        assertEquals(LoginActivity::class.java.name, splashOpens())
    }

    @Test
    fun startWithTheBoxUntickedShakesTheTermsAndSendsNothing() {
        val login = launch(LoginActivity::class.java)
        val sent = TestBackend.requests.size
        login.binding.nextBtn.performClick()
        assertTrue(login.binding.agreeLayout.animation is TranslateAnimation)
        // Lets about 4 s of answers run, so a login request sent late would already be in the list
        // when it is checked.
        settle()
        assertTrue(TestBackend.requests.drop(sent).none { it.pathAndQuery.startsWith("api/login") })
    }

    @Test
    fun haveAnAccountOpensTheLoginDialog() {
        val login = launch(LoginActivity::class.java)
        login.binding.checkBox.isChecked = true
        val link = login.binding.haveAnAccountTv.text as Spanned
        // performClick on the TextView does not reach a span, so the ClickableSpan is clicked
        // directly; single() also fails if the text holds none or several.
        link.getSpans(0, link.length, ClickableSpan::class.java).single().onClick(login.binding.haveAnAccountTv)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as LoginDialog
        assertEquals(login.getString(R.string.login_dialog_title), dialog.findViewById<TextView>(R.id.titleTv)!!.text.toString())
    }

    @Test
    fun guestLoginWithACompleteProfileOpensMain() {
        val did = DeviceUtils.getUniqueDeviceId()
        TestBackend.login(did)
        // The finally below disables each guest this test makes, and the stub is shared by the
        // whole run, so the one enabled account for this device id is the new one.
        val acc = TestBackend.server.accounts.first { it.did == did && it.visitor && !it.disabled }
        acc.userStatus = 1
        val login = launch(LoginActivity::class.java)
        login.binding.checkBox.isChecked = true
        login.binding.nextBtn.performClick()
        try {
            assertEquals(MainActivity::class.java.name, next(login))
        } finally {
            acc.disabled = true // later guest logins on this device start afresh
        }
    }

    class Catcher { var event: DrinkEvent? = null; @Subscribe fun on(e: DrinkEvent) { event = e } }

    @Test
    fun mainStartRefreshesUserCachesPlansAndHearsDrinks() {
        System.setProperty("robolectric.validateReceiverExportFlags", "true") // as Android 14 checks it
        val acc = TestBackend.login()
        val sent = TestBackend.requests.size
        // The property is cleared in finally, so it holds only while MainActivity starts, even if
        // the launch throws.
        try {
            launch(MainActivity::class.java)
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags")
        }
        // Waiting for the cached subscribe config gives the start-up requests time to be answered
        // before they are checked.
        until { FastCacheStore.getSubscribeConfig() != null }
        val paths = TestBackend.requests.drop(sent).map { it.pathAndQuery.substringBefore('?') }
        assertTrue(paths.containsAll(listOf("api/user_base", "api/day_plan", "api/week_plan", "api/suggestion")))
        assertEquals(acc.id, UserManager.getUser()!!.account_id)
        assertTrue(FastCacheStore.getDailyPlanList().isNotEmpty() && FastCacheStore.getWeeklyPlanList().isNotEmpty())
        val catcher = Catcher().also { EventBus.getDefault().register(it) }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.solnevik.com.solnevik.fasteasy.drink")
            .putExtra("data", DrinkEvent(2000, "2024-01-01", 250)))
        // The event reaches the bus only after the looper runs, so the test polls for it.
        until { catcher.event != null }
        EventBus.getDefault().unregister(catcher)
        assertEquals(250, catcher.event?.addDrink)
    }
}
