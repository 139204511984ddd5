/*
 * Tests the Mine tab and the screens it opens end to end: each test logs in a new guest, seeds
 * that guest's stub account directly (fasts, profile fields, settings in AppPreferences), drives
 * the real screens by clicks and dialog pickers, and checks both the views and what the stub
 * stored. Lists are reached through row(), which scrolls and then polls with the looper clock
 * running until the holder exists; pickAndSave works on whichever dialog opened last.
 * TestBackend.finish() after each test destroys the launched screens and fails the test if a shown
 * text view still reads its layout's placeholder word.
 */
package com.solnevik.fasteasy.activity

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.TestBackend
import com.solnevik.fasteasy.TestBackend.launch
import com.solnevik.fasteasy.TestBackend.login
import com.solnevik.fasteasy.TestBackend.until
import com.solnevik.fasteasy.customView.BackgroundTextPickerView
import com.solnevik.fasteasy.databinding.ItemFastingRecordsBinding
import com.solnevik.fasteasy.databinding.ItemMineTopBinding
import com.solnevik.fasteasy.databinding.ItemStepTrackerBinding
import com.solnevik.fasteasy.databinding.ItemWeightStatisticBinding
import com.solnevik.fasteasy.fragment.ThirdFragment
import com.solnevik.fasteasy.helpers.AppPreferences
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.mine.MineBaseImpl
import com.solnevik.fasteasy.model.mine.MineBmiData
import com.solnevik.fasteasy.model.mine.MineTopTotalData
import com.solnevik.fasteasy.model.resp.TimeLineResp
import com.solnevik.fasteasy.stubserver.StubServer
import com.solnevik.fasteasy.web.WebActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * One short test per job of the Mine tab (statistics, records, timeline, editing a past fast,
 * settings, profile, log out, delete account, feedback), through the real screens and the stub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MineTabTest {
    /**
     * Ids for the fasts that fast() seeds; JUnit builds a new instance for each test, so they
     * restart at 100000 every time.
     */
    private var ids = 100000

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @After
    fun tearDown() = TestBackend.finish()

    /** A finished 16 h fast that started daysAgo days and 17 h before now, stored on the stub. */
    private fun fast(a: StubServer.Account, daysAgo: Long) = LocalDateTime.now().withNano(0).minusDays(daysAgo).minusHours(17).let {
        // For example, at 12:00 on day D with daysAgo 1, start is 19:00 on D−2 and finish 11:00 on
        // D−1, one hour before the same clock time daysAgo days back. Nanoseconds are dropped
        // first so later equality checks on start times hold.
        StubServer.Fast(ids++, it, it.plusHours(16), 16, "16:8", 1, 1).apply { a.fasts.add(this) }
    }

    /**
     * Runs only what is due on the main looper now, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Like until, but lets the main looper's clock run on, for the refresh layout's animations. */
    private fun untilWithClock(cond: () -> Boolean) {
        // Each round moves the looper clock 50 ms and sleeps 20 ms of real time, so it gives up
        // after 500 rounds, about 25 s of looper time.
        repeat(500) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (cond()) return; Thread.sleep(20) }
    }

    private fun row(list: RecyclerView, i: Int): View {
        list.scrollToPosition(i)
        // A holder exists only after a layout pass has bound the scrolled-to position, hence the
        // wait.
        untilWithClock { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Picks value in the latest dialog's picker and taps its save button. */
    private fun pickAndSave(picker: Int, value: String, save: Int = R.id.saveTv) {
        // Lets the click that opened the dialog finish, so getLatestDialog returns that dialog.
        idle()
        val d: Dialog = ShadowDialog.getLatestDialog()
        // The picker is set by an entry's text, so value must match a shown entry exactly.
        d.findViewById<BackgroundTextPickerView>(picker)!!.selectedItem(value)
        d.findViewById<View>(save)!!.performClick()
    }

    private fun started(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    private fun mineTab(): Pair<MainActivity, RecyclerView> {
        val main = launch(MainActivity::class.java)
        // Child 2 of the tab bar is the third tab, the one that holds ThirdFragment.
        main.binding.tabView.getChildAt(2).performClick()
        val list = main.supportFragmentManager.fragments.filterIsInstance<ThirdFragment>().first().binding.contentRecy
        // The feed fills only once its requests are answered; these tests need at least seven
        // items.
        until { (list.adapter?.itemCount ?: 0) >= 7 }
        return main to list
    }

    /**
     * Fails with a cast error if the adapter holds anything that is not a MineBaseImpl.
     */
    private fun items(list: RecyclerView) = (list.adapter as MultiTypeAdapter).items.map { it as MineBaseImpl }

    @Test
    fun mineTabShowsLastFastBmiAndGuestLogIn() {
        val acc = login()
        // Set on the stub profile before the tab opens, so the data the tab fetches carries them.
        acc.profile.addProperty("stature_cm", 170)
        acc.profile.addProperty("weight_kg", 80)
        fast(acc, 1)
        val (main, list) = mineTab()
        val top = ItemMineTopBinding.bind(row(list, 0))
        assertEquals("16:8", top.fastingStartTimeTv.text.toString())
        // 80 kg at 1.70 m gives 80 / 2.89 = 27.68, kept as 27.7.
        assertEquals(27.7f, items(list).filterIsInstance<MineBmiData>().single().bmi)
        top.loginBtn.performClick()
        // Runs the fragment transaction the tap started, so the fragment tagged login can be
        // found.
        idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("login"))
    }

    @Test
    fun mineTabSavesWeightAndStepGoal() {
        val acc = login()
        val (_, list) = mineTab()
        // The row whose item type is 2 is bound as the weight statistic, and the one of type 5
        // below as the step tracker.
        ItemWeightStatisticBinding.bind(row(list, items(list).indexOfFirst { it.itemType == 2 })).editImg.performClick()
        pickAndSave(R.id.selectPickerFirst, "75")
        // The stub keeps weights per day, under today's date.
        until { acc.days[LocalDate.now()]?.kg != null }
        assertEquals(75.0, acc.days[LocalDate.now()]!!.kg!!, 0.01)
        ItemStepTrackerBinding.bind(row(list, items(list).indexOfFirst { it.itemType == 5 })).editStepImg.performClick()
        pickAndSave(R.id.selectPicker, "8000")
        // The step goal lands in the stub's cfg under walk.
        until { acc.cfg["walk"] == 8000 }
        assertEquals(8000, acc.cfg["walk"])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the record bars take their width from measured text
    @Config(qualifiers = "w240dp-h1600dp")
    fun recordListLoadsOlderPageAndOpensEditor() {
        // Seeds 60 fasts, oldest first: acc.fasts[0] ended about 60 days ago and acc.fasts[59]
        // yesterday.
        val acc = login()
        (60L downTo 1).forEach { fast(acc, it) }
        val (main, list) = mineTab()
        val records = ItemFastingRecordsBinding.bind(row(list, 2)).fastingList
        // The first page holds 50 records, acc.fasts[10] to acc.fasts[59].
        until { records.adapter?.itemCount == 50 }
        // Scrolling far to the left reaches the start of the horizontal list, where the older page
        // is asked for.
        records.scrollBy(-100000, 0)
        until { records.adapter?.itemCount == 60 }
        assertEquals(60, records.adapter?.itemCount)
        // The older page is requested with the id of the oldest record already shown,
        // acc.fasts[10], and a page size of 50.
        assertTrue(TestBackend.requests.any { it.pathAndQuery.startsWith("api/user_fast?id=${acc.fasts[10].id}&pageSize=50&") })
        // Position 0 is now the oldest record, so its editor must open with acc.fasts[0]'s id.
        row(records, 0).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(EditFastingActivity::class.java.name, next.component?.className)
        assertEquals(acc.fasts[0].id, next.getIntExtra("fastId", 0))
    }

    @Test
    fun timelineLoadsMoreAndRefreshes() {
        val acc = login()
        (0L..11).forEach { fast(acc, it) }
        launch(MainActivity::class.java) // sets the refresh layouts' header and footer, as on the app's way here
        // Twelve fasts, from today back to 11 days ago, make 12 days: the first page shows 10 and
        // one load-more adds the other 2.
        val timeline = launch(TimeLineActivity::class.java)
        // Counts only items of type 0; it is re-read on every call.
        val days = { (timeline.binding.list.adapter as MultiTypeAdapter).items.count { (it as TimeLineResp).itemType == 0 } }
        // Also waits for the refresh layout to be idle before it is asked to load more.
        untilWithClock { days() == 10 && timeline.binding.refreshLayout.state == RefreshState.None }
        timeline.binding.refreshLayout.autoLoadMore()
        untilWithClock { days() == 12 }
        assertEquals(12, days())
        val pages = { TestBackend.requests.count { it.pathAndQuery.startsWith("api/user_census_roll?page=") } }
        // Page requests are counted from here, after the load-more, so the refresh must add
        // exactly one.
        val before = pages()
        untilWithClock { timeline.binding.refreshLayout.state == RefreshState.None }
        timeline.binding.refreshLayout.autoRefresh()
        // A refresh reloads the first page, so the day count falls back from 12 to 10.
        untilWithClock { pages() == before + 1 && days() == 10 }
        assertEquals(10, days())
    }

    @Test
    fun timelineHidesItsEmptyNoteWhenARefreshBringsRecords() {
        val acc = login()
        launch(MainActivity::class.java)
        val timeline = launch(TimeLineActivity::class.java)
        // No fasts yet, so the timeline first shows its empty note.
        untilWithClock { timeline.binding.noData.visibility == View.VISIBLE && timeline.binding.refreshLayout.state == RefreshState.None }
        // Seeded on the stub only, so the app can learn of it just through the refresh.
        fast(acc, 0)
        timeline.binding.refreshLayout.autoRefresh()
        untilWithClock { (timeline.binding.list.adapter as MultiTypeAdapter).items.isNotEmpty() }
        assertEquals(View.GONE, timeline.binding.noData.visibility)
    }

    @Test
    fun editFastChangesStartMoodAndWeight() {
        val acc = login()
        // Inside apply, start is the fast's own field, so finish is set from the new 10:00 start,
        // 16 h later at 02:00 the next day.
        val f = fast(acc, 2).apply { start = start.withHour(10); finish = start.plusHours(16) } // an hour earlier stays that day
        // Copied before editing, since the stub updates f in place when the edit is saved.
        val start = f.start
        val edit = launch(EditFastingActivity::class.java) { putExtra("fastId", f.id) }
        until { edit.fastDetail != null }
        edit.binding.startTimeClickArea.performClick()
        // From a 10:00 start the hour picker is set to "09".
        pickAndSave(R.id.hourPicker, "%02d".format(start.minusHours(1).hour), R.id.saveBtn)
        // The mood at position 2 is stored as 3.
        row(edit.binding.moodList, 2).findViewById<View>(R.id.container)!!.performClick()
        edit.binding.selectWeight.performClick()
        pickAndSave(R.id.selectPickerFirst, "70")
        edit.binding.doneTv.performClick()
        until { f.kg != null } // the stub stores the weight last
        assertEquals(3, f.mood)
        assertEquals(70.0, f.kg!!, 0.01)
        // The picker has no seconds, so the saved start has seconds 0 while the seeded one kept
        // the seconds of now.
        assertEquals(start.minusHours(1).withSecond(0), f.start)
    }

    @Test
    fun editFastOntoAnotherOffersThatRecordOnTheTimeline() {
        val acc = login()
        val other = fast(acc, 3)
        val f = fast(acc, 2)
        val edit = launch(EditFastingActivity::class.java) { putExtra("fastId", f.id) }
        until { edit.fastDetail != null }
        edit.binding.startTimeClickArea.performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<BackgroundTextPickerView>(R.id.dayPicker)!!.scrollToPosition(0) // the day before: onto the other fast
        picker.findViewById<View>(R.id.saveBtn)!!.performClick()
        edit.binding.doneTv.performClick()
        // Saving onto the other fast brings a conflict dialog with sureBtn; accepting it opens the
        // timeline at the conflicting record.
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.sureBtn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sureBtn)!!.performClick()
        val next = shadowOf(edit).nextStartedActivity
        assertEquals(TimeLineActivity::class.java.name, next.component?.className)
        // The timeline is told which record conflicts: the other fast, not f.
        assertEquals(other.id, next.getIntExtra("conflictId", 0))
    }

    @Test
    fun editFastDeletesIt() {
        val acc = login()
        val f = fast(acc, 2)
        val edit = launch(EditFastingActivity::class.java) { putExtra("fastId", f.id) }
        edit.binding.deleteTv.performClick()
        idle()
        // Confirming sends the delete; the stub's list empties once it is answered.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesTv)!!.performClick()
        until { acc.fasts.isEmpty() }
        assertTrue(acc.fasts.isEmpty())
    }

    @Test
    fun settingsOpensItsLinksAndShowsVersion() {
        login()
        val s = launch(SettingsActivity::class.java)
        // Only the end of the text is checked, so any label before the version may change.
        assertTrue(s.binding.versionTv.text.endsWith("1.0.7"))
        val links = s.binding.contactUsRecy
        // Row i must start the given activity, and null means row 2 starts nothing; started()
        // takes each intent off the list, so no row sees an earlier row's intent.
        listOf(WebActivity::class.java, WebActivity::class.java, null, FeedBackActivity::class.java).forEachIndexed { i, c ->
            row(links, i).performClick()
            idle()
            assertEquals(c?.name, started(s))
        }
    }

    @Test
    fun settingsSwitchesAreKeptAndWaterTimesSaved() {
        // The switches read these stored values when the screen opens.
        val prefs = AppPreferences.instance.apply { isNotifyOn = true; isFastNotifyOn = true; isDrinkOn = false }
        // Granted here; the next test covers the fast reminder switch without this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val s = launch(SettingsActivity::class.java)
        val rows = s.binding.reminderRecy
        row(rows, 1).findViewById<View>(R.id.v_switch_view)!!.performClick()
        assertEquals(false, prefs.isFastNotifyOn)
        // Real time, not the looper clock, is let pass before each further tap in this test.
        Thread.sleep(310)
        row(rows, 2).findViewById<View>(R.id.v_switch_view)!!.performClick()
        assertEquals(true, prefs.isDrinkOn)
        // Turning water reminders on schedules their alarms at once.
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        assertEquals(15, alarms.scheduledAlarms.size) // 08:00 to 22:00, hourly, in force at once
        row(rows, 2).findViewById<View>(R.id.Interval)!!.performClick()
        pickAndSave(R.id.hourPicker, "2", R.id.saveBtn)
        // The interval is stored in remindJson as a decimal, so picking "2" reads 2.0.
        assertTrue(prefs.remindJson.contains("\"interval\":2.0"))
        Thread.sleep(310)
        // Row 0 is the switch for all notifications.
        row(rows, 0).findViewById<View>(R.id.v_switch_view)!!.performClick()
        assertEquals(false, prefs.isNotifyOn)
    }

    @Test
    fun settingsFastReminderStaysOffWithoutNotificationPermission() {
        // No POST_NOTIFICATIONS grant here, so the tap that would turn the fast reminder on leaves
        // it off.
        val prefs = AppPreferences.instance.apply { isNotifyOn = true; isFastNotifyOn = false }
        val s = launch(SettingsActivity::class.java)
        row(s.binding.reminderRecy, 1).findViewById<View>(R.id.v_switch_view)!!.performClick()
        assertEquals(false, prefs.isFastNotifyOn)
    }

    private fun profile(): Pair<StubServer.Account, MyProfileActivity> {
        val acc = login()
        mapOf("sex" to 1, "age" to 30, "stature_cm" to 170, "weight_kg" to 80, "target_weight_kg" to 70, "desired_goal" to 1)
            .forEach { (k, v) -> acc.profile.addProperty(k, v) }
        // The locally stored user gets the same 80 kg as the stub profile.
        UserManager.saveUser(UserManager.getUser()!!.apply { weight_kg = 80f })
        val p = launch(MyProfileActivity::class.java)
        // Two target rows mean the profile has loaded.
        until { p.binding.targetInfoList.adapter?.itemCount == 2 }
        return acc to p
    }

    @Test
    fun profileSavesAgeAndTargetWeight() {
        val (acc, p) = profile()
        // Row 1 of the base list is age; row 1 of the target list below is the target weight.
        row(p.binding.baseInfoList, 1).performClick()
        pickAndSave(R.id.selectPicker, "31")
        until { acc.profile["age"]?.asString == "31" }
        assertEquals("31", acc.profile["age"].asString)
        row(p.binding.targetInfoList, 1).performClick()
        pickAndSave(R.id.selectPickerFirst, "75")
        // The picked 75 reaches the stub as a decimal and reads back as 75.0.
        until { acc.profile["target_weight_kg"]?.asString == "75.0" }
        assertEquals("75.0", acc.profile["target_weight_kg"].asString)
    }

    @Test
    fun logOutClearsUserAndRestarts() {
        val (_, p) = profile()
        p.binding.logOutBtn.performClick()
        idle()
        // Confirming logs out at once: the user is gone without a wait, and the splash is started.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBtn)!!.performClick()
        assertNull(UserManager.getUser())
        assertEquals(SplashActivity::class.java.name, started(p))
    }

    @Test
    fun deleteAccountDisablesItThenLogsOut() {
        val (acc, p) = profile()
        p.binding.deleteAccountTv.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBtn)!!.performClick()
        // Deleting waits for the stub's answer before the user is cleared, hence the poll.
        until { UserManager.getUser() == null }
        assertTrue(acc.disabled)
        assertEquals(SplashActivity::class.java.name, started(p))
    }

    @Test
    fun feedbackUploadsTwoImagesThenPosts() {
        val acc = login()
        val fb = launch(FeedBackActivity::class.java)
        // Tapping the address copies it to the clipboard.
        fb.binding.emailTv.performClick()
        assertTrue(ClipboardUtils.getText().contains("@"))
        row(fb.binding.typeList, 2).findViewById<View>(R.id.rootLayout)!!.performClick()
        // These bytes are served for both picked images through Robolectric's content resolver.
        val png = android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0)
        (1..2).forEach { n ->
            val uri = Uri.parse("content://com.example.photos/$n.png")
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
            // Tapping the add slot for image n starts a picker for a result; handing back OK with
            // the URI attaches it.
            row(fb.binding.addImg, n - 1).performClick()
            val pick = shadowOf(fb).nextStartedActivityForResult
            shadowOf(fb).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        fb.binding.saveTv.performClick()
        // With no description the save sends nothing and the button stays disabled.
        assertTrue(acc.feedback.isEmpty() && !fb.binding.saveTv.isEnabled)
        fb.binding.desEdt.setText("Timer stops")
        Thread.sleep(310)
        fb.binding.saveTv.performClick()
        until { acc.feedback.isNotEmpty() }
        // Both images are uploaded first, then the single feedback entry is posted with them.
        assertEquals(2, acc.feedback.single()["images"].asJsonArray.size())
        assertEquals("Timer stops", acc.feedback.single()["content"].asString)
    }
}
