/*
 * Tests the app's hooks into outside services under Robolectric with the stub backend: the
 * subscribe screen, Google sign-in, Google Fit, home-screen widgets, water reminders and the web
 * bridge's analytics. Results from other apps are faked at the activity-result level: the test
 * pulls the intent a screen started for result and answers it with receiveResult, for example a
 * GoogleSignInAccount under the googleSignInAccount extra. Widgets are created through the shadow
 * AppWidgetManager and read back as views, and analytics events are checked by scanning ShadowLog
 * after the SDKs' debug logging is turned on.
 */
package com.solnevik.fasteasy.activity

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.TestBackend
import com.solnevik.fasteasy.TestBackend.launch
import com.solnevik.fasteasy.TestBackend.login
import com.solnevik.fasteasy.TestBackend.settle
import com.solnevik.fasteasy.TestBackend.until
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.req.DrinkReq
import com.solnevik.fasteasy.model.req.FastOrEatReq
import com.solnevik.fasteasy.model.req.LoginReq
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.web.WebActivity
import com.solnevik.fasteasy.web.WebBridge
import com.solnevik.fasteasy.widgets.MiddleFastingWidget
import com.solnevik.fasteasy.widgets.SmallDrinkWidget
import com.solnevik.webview.WebComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * One short test per job of the outside services: Play Billing, Google sign-in, Google Fit,
 * widgets, reminders, web pages and analytics, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest {
    /**
     * A getter, so it always returns the application of the test now running.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    /** Opens the login dialog from "have an account", taps Google and hands back [account] as the sign-in screen would. */
    private fun googleSignIn(account: GoogleSignInAccount): LoginActivity {
        val login = launch(LoginActivity::class.java)
        login.binding.checkBox.isChecked = true
        val link = login.binding.haveAnAccountTv
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(link) }
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.googleClickArea)!!.performClick()
        // Removes the request the Google tap started, and answers that same intent with RESULT_OK
        // and the account extra.
        val asked = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        return login
    }

    @After
    fun tearDown() = TestBackend.finish()

    /**
     * Only the id token and the email differ between the tests that call this.
     */
    private fun account(idToken: String?, email: String?) =
        GoogleSignInAccount.zaa("g1", idToken, email, null, null, null, null, Long.MAX_VALUE / 1000, "g1", emptySet<Scope>())

    @Test
    fun subscribeContinueOrdersButStaysUnpaid() {
        val acc = login()
        val pay = launch(SubscribeActivity::class.java)
        // Prices are shown once the list has children; the first row's unit must read the weeks1
        // string.
        until { pay.binding.priceList.childCount > 0 }
        assertEquals(pay.getString(R.string.weeks1), pay.binding.priceList.getChildAt(0).findViewById<TextView>(R.id.weeksUnitTv)!!.text.toString())
        pay.binding.nextBtn.performClick()
        until { acc.orders.isNotEmpty() }
        // Continue sends exactly one order, whose goods_id is "3".
        assertEquals("3", acc.orders.single()["goods_id"].asString)
        pay.binding.restoreTv.performClick()
        settle()
        // Restore sends no payment notes, and the user stays non-VIP.
        assertTrue(acc.payNotes.isEmpty())
        assertNotEquals(true, UserManager.getUser()?.is_vip)
    }

    @Test
    fun googleSignInSendsItsIdTokenToLoginThenOpensMain() {
        // Creates an account for this id token first and sets its userStatus to 1 on the server,
        // so the sign-in that follows finds an existing account.
        runBlocking { NetManager.apis.login(LoginReq("id-token-1", "dev-g", "", "")) }
        TestBackend.server.accounts.last().userStatus = 1
        val login = googleSignIn(account("id-token-1", null))
        val started = ArrayList<String?>()
        // Each read removes one started intent, so class names pile up in started until
        // MainActivity appears among them.
        until { shadowOf(login).nextStartedActivity?.let { started.add(it.component?.className) }; MainActivity::class.java.name in started }
        assertTrue(MainActivity::class.java.name in started)
        // Exactly one server account holds this key and the token now in UserManager, so the
        // sign-in reused the account created above.
        assertEquals(1, TestBackend.server.accounts.count { it.googleKey == "id-token-1" && it.token == UserManager.getUser()?.token })
        launch(MainActivity::class.java) // its Mine tab must not take the finished login for a new one
    }

    @Test
    fun failedGoogleLoginHidesTheSpinner() {
        // The account has no id token, so the login fails; the spinner shows at once and has to be
        // gone once the failure is handled.
        val login = googleSignIn(account(null, "a@b.c"))
        assertTrue(login.isLoadingShowing())
        until { !login.isLoadingShowing() }
        assertFalse(login.isLoadingShowing())
    }

    @Test
    fun googleFitAsksPermissionAndReadsNoSteps() {
        login()
        val main = launch(MainActivity::class.java)
        // The step card is looked up by id because it sits inside the home page, not in the
        // activity's binding.
        until { main.findViewById<View>(R.id.stepContent) != null }
        main.findViewById<View>(R.id.stepContent)!!.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.googleBg)!!.performClick()
        val asked = shadowOf(main).nextStartedActivityForResult
        // The permission request goes out with request code 100; answering it with RESULT_OK and
        // an empty intent lets the step read go ahead.
        assertEquals(100, asked.requestCode)
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
        // ViewModelProvider on the same activity hands back the HomeViewModel the screen uses, so
        // its LiveData is the one the step read fills.
        val steps = ViewModelProvider(main)[HomeViewModel::class.java].stepsLiveData
        until { steps.value != null }
        assertEquals(0, steps.value)
    }

    @Test
    fun widgetsDrawTheFastAndWaterWithACoverForNonVip() {
        val acc = login()
        runBlocking {
            NetManager.apis.updatePlan(mapOf("id" to 1, "type" to 1, "eat_warn" to "12:00", "fast_warn" to "20:00"))
            NetManager.apis.submitFastOrEat(FastOrEatReq())
            NetManager.apis.addDrink(DrinkReq(""))
        }
        // The widgets are created before MainActivity starts, so the refresh it triggers draws
        // into both of them.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val fast = widgets.createWidget(MiddleFastingWidget::class.java, R.layout.widget_middle_fasting)
        val drink = widgets.createWidget(SmallDrinkWidget::class.java, R.layout.widget_small_drink)
        launch(MainActivity::class.java)
        val volume = { widgets.getViewFor(drink).findViewById<TextView>(R.id.tv_volume)!!.text.toString() }
        until { volume() == "250ml" }
        assertEquals("250ml", volume())
        val fastView = widgets.getViewFor(fast)
        assertEquals(app.getString(R.string.start_eating), fastView.findViewById<TextView>(R.id.btn_start)!!.text.toString())
        // Example: a fast started at 10:00 with a 16 hour target ends at 02:00 the next day, so
        // the text must end with the tomorrow string and 02:00.
        val end = acc.running()!!.let { it.start.plusHours(it.target.toLong()) } // the next time: this fast's end, with its day
        val day = app.getString(if (end.toLocalDate() == LocalDate.now()) R.string.today1 else R.string.tomorrow)
        val next = fastView.findViewById<TextView>(R.id.tv_next_time)!!.text.toString()
        assertTrue(next, next.endsWith("$day, " + end.format(DateTimeFormatter.ofPattern("HH:mm"))))
        // The account is not VIP, so the cover over the fasting widget must be visible.
        assertEquals(View.VISIBLE, fastView.findViewById<View>(R.id.tv_cover)!!.visibility)
    }

    @Test
    fun waterReminderAlarmPostsItsNotification() {
        login()
        // Granted first so the fired reminder is allowed to post.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val settings = launch(WaterSettingActivity::class.java)
        settings.binding.vSwitchView.performClick()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Hours 8 through 22 inclusive give 15 hourly alarms.
        assertEquals(15, alarms.scheduledAlarms.size)
        // Firing the first alarm delivers its intent as the system would, without calling the
        // receiver directly.
        alarms.fireAlarm(alarms.scheduledAlarms.first())
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        until { nm.allNotifications.isNotEmpty() }
        // Exactly one notification is posted, and it goes to the ForWellRemindChannel channel.
        assertEquals("ForWellRemindChannel", nm.allNotifications.single().channelId)
    }

    @Test
    fun webPageReportsItsBridgeEvent() {
        // Debug logging makes the Facebook and AppsFlyer SDKs write their events to the log, where
        // ShadowLog can read them.
        FacebookSdk.setIsDebugEnabled(true)
        AppsFlyerLib.getInstance().setDebugLog(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        login()
        val web = launch(WebActivity::class.java) { putExtra("builder", WebActivity.Builder().apply { setUrl("about:blank") }) }
        // The JSON is a page's event; the bridge passes on its name and params together with the
        // user's VIP and temporary-user flags.
        WebBridge(web, web.findViewById<WebComponent>(R.id.web_view)!!).dispatchJsEvent("""{"eventName":"Tip_Read","params":{"tip":"3"}}""")
        // Takes the newest log line naming the quoted Tip_Read event, or an empty string while
        // none has been written yet.
        val event = { ShadowLog.getLogs().lastOrNull { "\"Tip_Read\"" in it.msg }?.msg ?: "" }
        until { event().isNotEmpty() }
        // The message is the failure text, so a miss prints the whole logged event.
        assertTrue(event(), listOf("\"tip\":\"3\"", "\"isUserVip\":\"false\"", "\"isTemporaryUser\":\"false\"").all { it in event() })
        assertTrue(ShadowLog.getLogs().none { "without providing DevKey" in it.msg }) // AppsFlyer, started with its key, took it too
    }
}
