/*
 * Checks one behaviour per test for activities, web pages, a widget and broadcast receivers under
 * Robolectric, against the stub backend brought up in setUp and taken down in tearDown. Screens
 * are opened with launch and driven through their view bindings; the outcome is read from the next
 * intent Robolectric recorded, from the account the stub server keeps, from UserManager, or from
 * the shadow notification manager. Receivers and the widget are called directly through onReceive
 * with hand-built intents rather than through the system. AppPreferences switches and EventBus
 * registration are shared state that individual tests set themselves.
 */
package com.solnevik.fasteasy.activity

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.solnevik.fasteasy.TestBackend
import com.solnevik.fasteasy.TestBackend.launch
import com.solnevik.fasteasy.TestBackend.login
import com.solnevik.fasteasy.TestBackend.until
import com.solnevik.fasteasy.activity.infoGuide.GuideContainerActivity
import com.solnevik.fasteasy.helpers.AppPreferences
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.event.DrinkEvent
import com.solnevik.fasteasy.model.req.DrinkReq
import com.solnevik.fasteasy.model.req.FastOrEatReq
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.receiver.DrinkReceiver
import com.solnevik.fasteasy.receiver.NotifyReceiver
import com.solnevik.fasteasy.web.ProtocolActivity
import com.solnevik.fasteasy.web.WebActivity
import com.solnevik.fasteasy.widgets.MiddleDrinkWidget
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

/**
 * One short test per screen job of activity/, web/, widgets/ and receiver/, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensJobsTest {
    /**
     * A getter, so it always returns the application of the test now running.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    @Before
    fun setUp() {
        TestBackend.start()
    }

    @After
    fun tearDown() = TestBackend.finish()

    @Test
    fun guestLoginCreatesAccountAndOpensGuide() {
        val login = launch(LoginActivity::class.java)
        // The check box is ticked before Next, as the screen's own flow requires.
        login.binding.checkBox.isChecked = true
        login.binding.nextBtn.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda keeps the first
        // non-null one in next for the assertions.
        until { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(GuideContainerActivity::class.java.name, next?.component?.className)
        // A guest login has to leave a user with a non-empty token in UserManager.
        assertTrue(UserManager.getUser()!!.token.isNotEmpty())
    }

    @Test
    fun subscribeLeavesUserUnpaid() {
        login()
        launch(SubscribeActivity::class.java)
        // assertNotEquals passes whether is_vip is false, null, or the user is absent; only a user
        // marked VIP fails.
        assertNotEquals(true, UserManager.getUser()?.is_vip)
    }

    @Test
    fun mainShowsItsTabs() {
        login()
        // The pager's adapter has to hold three pages.
        assertEquals(3, launch(MainActivity::class.java).binding.viewPager.adapter!!.itemCount)
    }

    @Test
    fun drinkScreenAddsACup() {
        val acc = login()
        val drink = launch(DrinkActivity::class.java)
        // Without a time extra, one tap on the image is enough for the server to store a drink.
        drink.binding.drinkImage.performClick()
        until { acc.drinks.isNotEmpty() }
        assertEquals(1, acc.drinks.size)
    }

    @Test
    fun middleDrinkWidgetAddsACupAndCoversForNonVip() {
        val acc = login()
        // The action string alone chooses what the widget's onReceive does; this one adds a cup
        // for the logged-in account.
        MiddleDrinkWidget().onReceive(app, Intent("com.solnevik.fasteasy.widgets.WIDGET_ACTION_DRINK_WATER_MIDDLE_ADD_CLICK"))
        until { acc.drinks.isNotEmpty() }
        assertEquals(1, acc.drinks.size)
        MiddleDrinkWidget().onReceive(app, Intent("com.solnevik.fasteasy.widgets.WIDGET_WATER_UNLOCK_CLICK"))
        // Each nextStartedActivity read removes one intent, so the sequence drains every activity
        // started so far and stops at the first null.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == SubscribeActivity::class.java.name })
    }

    class Catcher { var event: DrinkEvent? = null; @Subscribe fun on(e: DrinkEvent) { event = e } }

    @Test
    fun drinkReceiverPostsTheWidgetsEvent() {
        val catcher = Catcher().also { EventBus.getDefault().register(it) }
        // Checking the event right after unregistering relies on the receiver's post reaching the
        // Catcher during onReceive.
        DrinkReceiver().onReceive(app, Intent().putExtra("data", DrinkEvent(2000, "2024-01-01", 250)))
        EventBus.getDefault().unregister(catcher)
        assertEquals(250, catcher.event?.addDrink)
    }

    @Test
    fun notifyReceiverPostsOnlyWhenSwitchesAllow() {
        val prefs = AppPreferences.instance
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The main notify switch off has to block a type 1 notice; with it on and isDrinkOn set,
        // the same intent posts one.
        prefs.isNotifyOn = false
        NotifyReceiver().onReceive(app, Intent().putExtra("type", 1))
        assertEquals(0, nm.allNotifications.size)
        prefs.isNotifyOn = true
        prefs.isDrinkOn = true
        NotifyReceiver().onReceive(app, Intent().putExtra("type", 1))
        assertEquals(1, nm.allNotifications.size)
        // A type 3 intent posts with the fast switch on; its title is checked on the newest
        // notification.
        prefs.isFastNotifyOn = true
        NotifyReceiver().onReceive(app, Intent().putExtra("type", 3))
        assertEquals("You made it!!!", shadowOf(nm.allNotifications.last()).contentTitle)
    }

    @Test
    fun timelineStopsItsSpinnerAfterAFullPage() {
        login()
        // Seeds twelve drinks on twelve distinct January days; %02d pads the day so each string is
        // a full yyyy-MM-dd date.
        runBlocking { (1..12).forEach { NetManager.apis.addDrink(DrinkReq("2024-01-%02d".format(it))) } }
        val timeline = launch(TimeLineActivity::class.java)
        // A state of None means the refresh layout is neither refreshing nor loading more.
        until { timeline.binding.refreshLayout.state == RefreshState.None }
        assertEquals(RefreshState.None, timeline.binding.refreshLayout.state)
    }

    @Test
    fun endFastingFinishesTheRunningFast() {
        val acc = login()
        val started = runBlocking { NetManager.apis.submitFastOrEat(FastOrEatReq()) }
        // Moves the server-side start three hours back, so the fast has run for a while when the
        // end screen loads it.
        acc.fasts.last().start = LocalDateTime.now().minusHours(3)
        val end = launch(EndFastingActivity::class.java) { putExtra("fastId", started.data!!.fast!!.id!!.toInt()) }
        // Done is tapped only after the screen has loaded the fast's detail.
        until { end.fastDetail != null }
        end.binding.doneTv.performClick()
        until { acc.fasts.last().finish != null }
        assertTrue(acc.fasts.last().finish != null)
    }

    @Test
    fun settingsOpensProfile() {
        login()
        val settings = launch(SettingsActivity::class.java)
        settings.binding.aboutMeRecy.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(MyProfileActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackCutsTextAt500WithCursorAtEnd() {
        val feedback = launch(FeedBackActivity::class.java)
        feedback.binding.desEdt.setText("x".repeat(620))
        // 620 typed characters have to be cut to 500, with the cursor at the end of what is kept.
        assertEquals(500, feedback.binding.desEdt.length())
        assertEquals(500, feedback.binding.desEdt.selectionStart)
    }

    @Test
    fun webPageClosesOnBridgeRequest() {
        val web = launch(WebActivity::class.java) { putExtra("builder", WebActivity.Builder().apply { setUrl("about:blank") }) }
        // A bridge built on this activity's web view is asked to close the page, as a page script
        // would.
        com.solnevik.fasteasy.web.WebBridge(web, web.findViewById<com.solnevik.webview.WebComponent>(com.solnevik.fasteasy.R.id.web_view)!!).finishActivity()
        assertTrue(web.isFinishing)
    }

    @Test
    fun protocolLinkOpensSubscribe() {
        val p = launch(ProtocolActivity::class.java) { data = Uri.parse("protocol://subscribe?from=web") }
        assertEquals(SubscribeActivity::class.java.name, shadowOf(p).nextStartedActivity.component!!.className)
    }
}
