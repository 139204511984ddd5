/*
 * Drives the Record tab's screens under Robolectric against the stub backend, checking both what
 * the views show and what the server side stored for the logged-in account. Each test logs in, may
 * seed data through NetManager.apis inside runBlocking, then opens a screen either with launch or
 * through the main activity's second tab. Rows are reached through the RecyclerView helpers, which
 * scroll a position into layout and wait for its holder before any view in it is read or tapped.
 * Calendar cells and marked days are both matched by turning each item's dayStamp epoch millis
 * into a local date in the system zone.
 */
package com.solnevik.fasteasy.activity

import android.Manifest
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonParser
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.TestBackend
import com.solnevik.fasteasy.TestBackend.launch
import com.solnevik.fasteasy.TestBackend.login
import com.solnevik.fasteasy.TestBackend.settle
import com.solnevik.fasteasy.TestBackend.until
import com.solnevik.fasteasy.customView.BackgroundTextPickerView
import com.solnevik.fasteasy.dialog.HowToMeasureDialog
import com.solnevik.fasteasy.dialog.RecordWeightDialog
import com.solnevik.fasteasy.fragment.SecondFragment
import com.solnevik.fasteasy.model.DrinkCalendarData
import com.solnevik.fasteasy.model.req.DrinkCupEditReq
import com.solnevik.fasteasy.model.req.DrinkReq
import com.solnevik.fasteasy.model.req.EditWeightReq
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.receiver.NotifyReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * One short test per job of the Record tab (jobs 37-42), through its screens and the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RecordTabTest {
    /**
     * A getter, so every use asks RuntimeEnvironment for the application of the test now running
     * instead of keeping one captured earlier.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Started before every test and finished in tearDown, so each test's requests reach the
        // stub server rather than a real one.
        TestBackend.start()
    }

    @After
    fun tearDown() = TestBackend.finish()

    /**
     * Dates are relative to the device's today: day(-2) is two days back, and its string form is
     * the ISO yyyy-MM-dd used in requests, extras and the server's day keys.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset)

    /** The view holder's view at pos, scrolled into the laid-out rows first. */
    private fun RecyclerView.row(pos: Int): View {
        // Scrolling alone does not bind a holder, so the wait below holds until pending adapter
        // updates and layout are done and a holder for pos exists; only then is the !! on the
        // lookup safe.
        scrollToPosition(pos)
        until { !hasPendingAdapterUpdates() && !isLayoutRequested && findViewHolderForAdapterPosition(pos) != null }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Throws if the row has no view with that id; performClick returns whether a listener ran,
     * which callers ignore.
     */
    private fun RecyclerView.click(pos: Int, id: Int) = row(pos).findViewById<View>(id)!!.performClick()

    private fun RecyclerView.text(pos: Int, id: Int) = row(pos).findViewById<TextView>(id)!!.text.toString()

    /** The cell of a calendar strip for day d. */
    private fun RecyclerView.dayCell(d: LocalDate) = row((adapter as MultiTypeAdapter).items.indexOfFirst {
        // Items are cast to DrinkCalendarData, so the strip's adapter must hold only those, and
        // day d must be among them for the lookup to find a row.
        Instant.ofEpochMilli((it as DrinkCalendarData).dayStamp).atZone(ZoneId.systemDefault()).toLocalDate() == d
    }).findViewById<View>(R.id.rootLayout)!!

    /**
     * Gives the set of local dates whose items have hasRecord set, so comparisons ignore order and
     * any repeated days.
     */
    private fun marked(list: RecyclerView) = (list.adapter as MultiTypeAdapter).items.map { it as DrinkCalendarData }
        .filter { it.hasRecord }.map { Instant.ofEpochMilli(it.dayStamp).atZone(ZoneId.systemDefault()).toLocalDate() }.toSet()

    /**
     * The tab bar's child at index 1 is the Record tab; the wait holds until a SecondFragment is
     * resumed, and settle lets its first loads finish before the fragment is handed back.
     */
    private fun recordTab(): SecondFragment {
        val main = launch(MainActivity::class.java)
        main.binding.tabView.getChildAt(1).performClick()
        until { main.supportFragmentManager.fragments.any { it is SecondFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.filterIsInstance<SecondFragment>().first().also { settle() }
    }

    /**
     * The newest dialog Robolectric has seen from any screen, so callers must open the dialog they
     * want right before reading it.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Throws if the latest dialog has no view with that id.
     */
    private fun <T : View> dialogView(id: Int): T = dialog().findViewById<T>(id)!!

    @Test
    fun recordCalendarMarksDaysAndLoadsTheTappedDay() {
        // Seeds one drink for yesterday and one weight for two days back, so the strip should mark
        // exactly those two days and no others.
        login()
        runBlocking {
            NetManager.apis.addDrink(DrinkReq("${day(-1)}"))
            NetManager.apis.editWeight(EditWeightReq("70.5", "155.4", "${day(-2)}"))
        }
        val tab = recordTab()
        // Marks arrive after the calendar request returns; waiting for any mark first keeps the
        // exact set comparison from running against an empty strip.
        until { marked(tab.binding.dateList).isNotEmpty() }
        assertEquals(setOf(day(-2), day(-1)), marked(tab.binding.dateList))
        tab.binding.dateList.dayCell(day(-1)).performClick()
        // The until only waits; the assertions after it are what report a wrong value.
        until { tab.binding.recordList.text(0, R.id.waterValueTv).startsWith("250/") }
        assertTrue(tab.binding.recordList.text(0, R.id.waterValueTv).startsWith("250/"))
        // The weight was saved for the day before the tapped one, so the test expects the row to
        // still show 70.5kg on a day with no weight of its own.
        assertEquals("70.5kg", tab.binding.recordList.text(0, R.id.weightValueTv))
    }

    @Test
    fun recordWeightSavesItForTheChosenDay() {
        val acc = login()
        val tab = recordTab()
        for ((d, kg) in listOf(day(-1) to "72", day(0) to "71")) {
            tab.binding.dateList.dayCell(d).performClick()
            // Waiting until the server has seen this day's user_day_log request makes sure the
            // record row belongs to day d before its weight cell is tapped.
            until { TestBackend.requests.any { it.pathAndQuery.endsWith("user_day_log?day=$d") } }
            tab.binding.recordList.click(0, R.id.weightClickArea)
            until { ShadowDialog.getLatestDialog() is RecordWeightDialog && dialog().isShowing }
            val w = dialog() as RecordWeightDialog
            // The left picker takes the whole kilograms and the right one the tenth, so "72" with
            // "5" is saved as 72.5, checked with a 0.01 tolerance.
            w.getLeftPicker().selectedItem(kg)
            w.getRightPicker().selectedItem("5")
            w.getSaveView().performClick()
            // The next day is only picked once this save has reached the server, so the two saves
            // cannot overlap.
            until { acc.days[d]?.kg != null }
        }
        assertEquals(72.5, acc.days[day(-1)]!!.kg!!, 0.01)
        assertEquals(71.5, acc.days[day(0)]!!.kg!!, 0.01)
    }

    @Test
    fun waterLogAsksForAPastDayDeletesACupAndSetsTheGoal() {
        val acc = login()
        // The time extra opens the water log on yesterday; on that screen each tap brings up a
        // dialog whose save button sends the cup.
        val drink = launch(DrinkActivity::class.java) { putExtra("time", "${day(-1)}") }
        repeat(2) {
            Thread.sleep(310) // the image takes one tap per 300 ms
            drink.binding.drinkImage.performClick()
            dialogView<View>(R.id.saveBtn).performClick()
            // it counts 0 then 1, so the wait asks for one and then two stored drinks after each
            // save.
            until { acc.drinks.size == it + 1 }
        }
        assertEquals(listOf(day(-1), day(-1)), acc.drinks.map { it.day })
        until { drink.binding.waterRecordList.adapter!!.itemCount == 2 }
        // The widget's total is read before the delete so the check afterwards can show that
        // deleting a past day's cup leaves it unchanged.
        val widgetTotal = FastCacheStore.waterWidget?.currentVolume
        drink.binding.waterRecordList.click(0, R.id.tv_delete)
        until { drink.binding.waterRecordList.adapter!!.itemCount == 1 }
        assertEquals(1, acc.drinks.size)
        // Two cups minus one leaves 250 against the 2500 goal.
        assertEquals("250 of 2500ml", drink.binding.waterNumberTv.text.toString())
        assertEquals(widgetTotal, FastCacheStore.waterWidget?.currentVolume) // the widget shows today, not that day
        assertEquals(setOf(day(-1)), marked(drink.binding.dateList))
        drink.binding.dateList.dayCell(day(0)).performClick()
        // The goal is tapped only after the screen has moved to today and enabled the goal text.
        until { drink.binding.waterNumberTv.isEnabled }
        drink.binding.waterNumberTv.performClick()
        dialogView<BackgroundTextPickerView>(R.id.textPicker).selectedItem("3000")
        dialogView<View>(R.id.saveBtn).performClick()
        // The picked 3000 has to reach the server's config before the assertion reads it.
        until { acc.cfg["total_volume"] == 3000 }
        assertEquals(3000, acc.cfg["total_volume"])
    }

    @Test
    fun waterSettingsSaveCupsAndScheduleReminders() {
        val acc = login()
        // Granted first so the reminder posted later in this test is allowed to show.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val s = launch(WaterSettingActivity::class.java) { putExtra("userCupCapacity", DrinkCupEditReq(2500, 250, 0, 0)) }
        // The cup at position 3 saves 300 ml with is_customize 2; the one at position 5 opens an
        // entry dialog whose save stays disabled until a volume is typed.
        s.binding.cupList.click(3, R.id.container)
        until { acc.cfg["cup_volume"] == 300 }
        assertEquals(2, acc.cfg["is_customize"])
        s.binding.cupList.click(5, R.id.container)
        assertFalse(dialogView<View>(R.id.saveBtn).isEnabled)
        dialogView<EditText>(R.id.capacityEdt).setText("450")
        dialogView<View>(R.id.saveBtn).performClick()
        until { acc.cfg["cup_volume"] == 450 }
        // A typed cup of 450 is stored as both cup_volume and default_cup_volume, and is_customize
        // changes to 1.
        assertEquals(listOf(450, 1), listOf(acc.cfg["default_cup_volume"], acc.cfg["is_customize"]))

        s.binding.vSwitchView.performClick()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Hours 8 through 22 inclusive give 15 alarms.
        assertEquals(15, alarms.size) // 08:00 to 22:00, hourly
        // Each alarm's PendingIntent keeps the intent it wraps; handing that intent to a new
        // NotifyReceiver posts the reminder without waiting for the alarm time.
        val fired = shadowOf(alarms.first().operation).savedIntent
        assertEquals(NotifyReceiver::class.java.name, fired.component!!.className)
        NotifyReceiver().onReceive(app, fired)
        assertEquals(1, shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size)
        s.binding.widgetsTv.performClick()
        assertEquals(WidgetActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
    }

    @Test
    fun bodyStateLogKeepsEachRecordWithItsMood() {
        val acc = login()
        val tab = recordTab()
        for (mood in 1..2) {
            tab.binding.recordList.click(1, R.id.addBodyRecordImg)
            // The tap starts BodyRecordActivity from the tab's activity; Robolectric only records
            // that intent, so the test launches the screen itself with the same extras.
            until { shadowOf(tab.requireActivity()).peekNextStartedActivity() != null }
            val next: Intent = shadowOf(tab.requireActivity()).nextStartedActivity
            val body = launch(BodyRecordActivity::class.java) { putExtras(next) }
            assertFalse(body.binding.saveBtn.isEnabled)
            // Mood rows start at position 0 and state rows are picked at position mood, so each
            // pass saves a different mood and state pair.
            body.binding.moodList.click(mood - 1, R.id.container)
            body.binding.bodyList.click(mood, R.id.stateText)
            until { body.binding.saveBtn.isEnabled }
            body.binding.saveBtn.performClick()
            // Saving finishes the screen; settle lets the tab reload before the next pass.
            until { body.isFinishing }
            settle()
        }
        val saved = acc.days[day(0)]!!.status!!.map { it.asJsonObject }
        // The second entry comes back first in the stored status array, so moods read 2 then 1 and
        // states Headache then Hungry.
        assertEquals(listOf(2, 1), saved.map { it["mood"].asInt })
        assertEquals(listOf(app.getString(R.string.Headache), app.getString(R.string.Hungry)), saved.map { it["status"].asString })
    }

    @Test
    fun bodyMeasureSavesEachChangedPartAlone() {
        val acc = login()
        // Seeds one body-state entry for today so the record row has exactly one to show after the
        // measurements are saved.
        acc.day(day(0)).status = JsonParser.parseString("""[{"mood": 1, "status": "Hungry"}]""").asJsonArray
        // The tab is opened before the measure screen so it stays live while the measurements
        // change.
        val tab = recordTab()
        val m = launch(BodyMeasureActivity::class.java) { putExtra("day", "${day(0)}"); putExtra("dayAlias", "Today") }
        until { m.binding.contentList.adapter!!.itemCount == 7 }
        for ((pos, cm) in listOf(0 to "80", 1 to "55")) {
            // Save stays disabled until a value is typed; each saved part adds both its cm and its
            // ft key, so the stored map grows to 2 and then 4 keys.
            m.binding.contentList.click(pos, R.id.emptyImg)
            assertFalse(dialogView<View>(R.id.saveBtn).isEnabled)
            dialogView<EditText>(R.id.inputEdt).setText(cm)
            dialogView<View>(R.id.saveBtn).performClick()
            until { acc.days[day(0)]?.body?.size == pos * 2 + 2 }
        }
        val body = acc.days[day(0)]!!.body
        assertEquals(setOf("waist_cm", "waist_ft", "thigh_cm", "thigh_ft"), body.keys)
        assertEquals(listOf(80.0, 55.0), listOf(body["waist_cm"], body["thigh_cm"]))
        // After both saves the tab still lists the seeded entry once, not once per reload.
        assertEquals(1, tab.binding.recordList.row(1).findViewById<ViewGroup>(R.id.bodyRecordContainer)!!.childCount) // the day's one entry, once
        m.binding.howtoMeasureClickArea.performClick()
        assertTrue(dialog() is HowToMeasureDialog)
    }
}
