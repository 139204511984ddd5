/*
 * Tests the Plan tab's home feed and the screens its cards open, against the shared stub: a test
 * gets a guest (on the free 16:8 plan via planned()), seeds fasts through the app's client and
 * then moves their times on the stub, launches the real screen, taps as a person would, and checks
 * the views, the next started activity and what the stub holds. Helpers find rows by item type and
 * scroll them into view, wait for the latest dialog before tapping in it, and poll for started
 * intents, since answers come back on other threads. Each test clears the cached home feed first.
 */
package com.solnevik.fasteasy.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.fasteasy.FastCacheStore
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.TestBackend
import com.solnevik.fasteasy.TestBackend.launch
import com.solnevik.fasteasy.TestBackend.login
import com.solnevik.fasteasy.TestBackend.until
import com.solnevik.fasteasy.customView.FastingTimeView
import com.solnevik.fasteasy.databinding.ItemDietSuggestionBinding
import com.solnevik.fasteasy.databinding.ItemFastingLayoutBinding
import com.solnevik.fasteasy.databinding.ItemFastingTipsBinding
import com.solnevik.fasteasy.databinding.ItemNoPlanHomeBinding
import com.solnevik.fasteasy.databinding.ItemPlanDetailButtonBinderBinding
import com.solnevik.fasteasy.databinding.ItemPlanDetailPeriodDailyBinderBinding
import com.solnevik.fasteasy.databinding.ItemWeightChartBinding
import com.solnevik.fasteasy.databinding.ItemWidgetsBinding
import com.solnevik.fasteasy.dialog.BoundedDateTimePickerDialog
import com.solnevik.fasteasy.dialog.CommonTimeSelectDialog
import com.solnevik.fasteasy.dialog.FastingExceededDialog
import com.solnevik.fasteasy.dialog.StillFastingDialog
import com.solnevik.fasteasy.dialog.TargetStepDialog
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.HomeBaseImpl
import com.solnevik.fasteasy.model.event.UpdateVipStateEvent
import com.solnevik.fasteasy.model.plan.FastingPlanListBean
import com.solnevik.fasteasy.model.plan.PlanDetailListBean
import com.solnevik.fasteasy.model.req.FastOrEatReq
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.stubserver.StubServer
import com.solnevik.fasteasy.web.WebActivity
import kotlinx.coroutines.runBlocking
import me.simple.nm.multitype.BindingViewHolder
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * One short test per job of the Plan tab (FirstFragment and the screens its cards open), against the
 * stub server: each launches the real screen and clicks what a person would.
 */
@RunWith(RobolectricTestRunner::class)
class PlanTabTest {
    @Before
    fun setUp() {
        TestBackend.start()
        SPUtils.getInstance("commonConfig").remove("homeCache") // utilcode's prefs outlive a test
    }

    @After
    fun tearDown() = TestBackend.finish()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun click(id: Int) {
        // Dialogs open after answers arrive, so the wait is for the latest one to be showing and
        // to hold this view.
        until { dialog()?.isShowing == true && dialog().findViewById<View>(id) != null }
        // Idles after the tap so whatever it posts runs before the next step.
        dialog().findViewById<View>(id)!!.performClick().also { idle() }
    }
    /**
     * Each nextStartedActivity read removes that intent, so the first non-null one is kept; null
     * comes back after about 10 s.
     */
    private fun next(a: Activity): Intent? { var i: Intent? = null; until { shadowOf(a).nextStartedActivity?.also { i = it } != null }; return i }
    private fun started(a: Activity) = next(a)?.component?.className

    /** The holder of the first item that matches, scrolled into view, and its binding. */
    private fun RecyclerView.holder(match: (Any) -> Boolean): BindingViewHolder<*> {
        // The holder exists only once the scroll has been laid out, hence the wait below.
        val i = (adapter as MultiTypeAdapter).items.indexOfFirst(match)
        scrollToPosition(i)
        until { findViewHolderForAdapterPosition(i) != null }
        // The feed's holders carry their view binding, which row() returns.
        return findViewHolderForAdapterPosition(i) as BindingViewHolder<*>
    }
    /**
     * The cast to B is unchecked: a wrong binding type fails only where the caller first uses it
     * as B.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> RecyclerView.row(match: (Any) -> Boolean): B = holder(match).binding as B
    /**
     * Plan detail parts by item type: 2 holds the daily start time and 6 the start button, as used
     * below.
     */
    private fun <B> FastingPlanDetailActivity.part(type: Int): B = binding.rvDetailList.row { (it as PlanDetailListBean).itemType == type }
    /**
     * Home cards by item type: 7 is the fasting card, 0 the water and steps card, 1 weight, 2
     * diet, 3 widgets and 4 tips.
     */
    private fun <B> Activity.card(type: Int): B = findViewById<RecyclerView>(R.id.contentRecy)!!.row { (it as HomeBaseImpl).itemType == type }

    /** A guest on the free 16:8 plan. */
    private fun planned() = login().also { runBlocking { NetManager.apis.updatePlan(mapOf("id" to 1)) } }
    private fun fast(acc: StubServer.Account, from: Long, to: Long? = null) = acc.also {
        // The app's own submit makes the stub create the fast; its times are then set relative to
        // now.
        runBlocking { NetManager.apis.submitFastOrEat(FastOrEatReq()) }
        it.fasts.last().start = LocalDateTime.now().minusHours(from)
        // A null to leaves the fast running; for example fast(acc, 30, 20) started 30 h and ended
        // 20 h ago.
        it.fasts.last().finish = to?.let { h -> LocalDateTime.now().minusHours(h) }
    }

    /** Picks a day, hour and minute in the latest start-time picker and saves. */
    private fun pick(at: LocalDateTime) {
        idle()
        // The start-time picker is the dialog opened last.
        val d = dialog() as BoundedDateTimePickerDialog
        assertFalse(d.binding.titleTv.text.contains('%')) // a title, not an unfilled format
        // items holds the days as yyyy-MM-dd text; the same index in the picker's data gives the
        // entry to select.
        d.dayPicker.selectedItem(d.dayPicker.data[d.items.indexOf("${at.toLocalDate()}")])
        // Hours and minutes are two-digit text, so 9:05 selects "09" and "05".
        d.hourPicker.selectedItem("%02d".format(at.hour))
        d.minPicker.selectedItem("%02d".format(at.minute))
        click(R.id.saveBtn)
    }

    @Test
    fun homeFeedBuildsCardsFromTheDayLogAndOpensPlans() {
        planned()
        val main = launch(MainActivity::class.java)
        val items = (main.findViewById<RecyclerView>(R.id.contentRecy)!!.adapter as MultiTypeAdapter).items
        // With a plan, the fasting card (type 7) leads, then cards 0 to 6 in order.
        assertEquals(listOf(7, 0, 1, 2, 3, 4, 5, 6), items.map { (it as HomeBaseImpl).itemType })
        val planTv = main.findViewById<TextView>(R.id.planTv)!!
        // Plan 1, chosen by planned(), is shown by its name 16:8.
        assertEquals("16:8", planTv.text.toString())
        planTv.performClick()
        assertEquals(FastingPlanActivity::class.java.name, started(main))
    }

    @Test
    fun startFastingNowPostsAFastAndShowsTheStages() {
        val acc = planned()
        val main = launch(MainActivity::class.java)
        main.card<ItemFastingLayoutBinding>(7).btn.performClick()
        click(R.id.sureBtn) // FastingStartOrEndDialog: start ahead of schedule
        // the home refresh that follows is awaited too, lest it land in the next test's cache
        until { FastCacheStore.getHomeCache()?.fast?.status == 1 && main.card<ItemFastingLayoutBinding>(7).bloodList.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, main.card<ItemFastingLayoutBinding>(7).bloodList.visibility)
    }

    @Test
    fun eatingOverrunAsksAndStartsAFast() {
        // The 16:8 plan leaves 8 h to eat, so after a fast that ended 20 h ago the next one was
        // due 20 − 8 = 12 h ago.
        val acc = fast(planned(), 30, 20) // next fast was due 12 h ago
        launch(MainActivity::class.java)
        click(R.id.sureBtn) // HaveStartedFastingDialog: yes
        // Waits until the stub holds a running fast and the cached home feed also shows status 1.
        until { acc.running() != null && FastCacheStore.getHomeCache()?.fast?.status == 1 }
        assertTrue(acc.running() != null)
    }

    @Test
    fun startTimeConflictIsForced() {
        // One fast from 6 h to 4 h ago and one running since 1 h ago; a start picked 5 h ago falls
        // inside the finished one.
        val acc = fast(fast(planned(), 6, 4), 1)
        val main = launch(MainActivity::class.java)
        main.card<ItemFastingLayoutBinding>(7).startTimeTv.performClick()
        // Seconds and nanoseconds are zeroed, since the picker sets minutes only and the stored
        // start is compared for equality.
        val at = LocalDateTime.now().minusHours(5).withSecond(0).withNano(0)
        pick(at)
        until { dialog().findViewById<View>(R.id.cancelBtn) != null && dialog().isShowing }
        click(R.id.cancelBtn) // HasRecordDialog after 10001: keep this time anyway
        until { acc.running()!!.start == at }
        assertEquals(at, acc.running()!!.start)
    }

    /**
     * A fast running since hours ago brings up a prompt at launch; its class is checked exactly,
     * and confirming must open EndFastingActivity for that running fast.
     */
    private fun overduePromptOpensEndFasting(hours: Long, prompt: Class<*>) {
        val acc = fast(planned(), hours)
        val main = launch(MainActivity::class.java)
        assertEquals(prompt, dialog()?.javaClass)
        click(R.id.sureBtn)
        val i = next(main)!!
        assertEquals(EndFastingActivity::class.java.name, i.component!!.className)
        // The default of -1 makes a missing extra fail.
        assertEquals(acc.running()!!.id, i.getIntExtra("fastId", -1))
    }

    @Test
    fun stillFastingPromptLeadsToEndFasting() = overduePromptOpensEndFasting(20, StillFastingDialog::class.java) // 4 h past the 16 h target

    @Test
    fun exceededPromptLeadsToEndFasting() = overduePromptOpensEndFasting(30, FastingExceededDialog::class.java) // 14 h past

    @Test
    fun endFastWithTimeWeightAndMoodThenCongratulates() {
        // A fast running for 17 h; the editor then moves its start to 18 h ago.
        val acc = fast(planned(), 17)
        val end = launch(EndFastingActivity::class.java) { putExtra("fastId", acc.running()!!.id) }
        until { end.fastDetail != null }
        end.binding.startTimeClickArea.performClick()
        val at = LocalDateTime.now().minusHours(18).withSecond(0).withNano(0)
        pick(at)
        // Mood position 2 is stored as 3.
        end.binding.moodList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        end.binding.selectWeight.performClick()
        // The weight picker is saved with the value it opens on; only that some weight is stored
        // is checked.
        click(R.id.saveTv)
        end.binding.doneTv.performClick()
        val i = next(end)!! // once the app has the answer, the stub has stored it all
        val f = acc.fasts.last()
        assertEquals(listOf(at, 3), listOf(f.start, f.mood))
        assertTrue(f.kg != null)
        // The completion screen is built from the intent EndFastingActivity started.
        val done = Robolectric.buildActivity(FastingCompleteV106Activity::class.java, i).setup().get()
        // The fast lasted 18 h, from the picked start to now.
        assertTrue(done.binding.timesTv.text.startsWith("18"))
    }

    @Test
    fun deleteFastRemovesIt() {
        val acc = fast(planned(), 2)
        val end = launch(EndFastingActivity::class.java) { putExtra("fastId", acc.running()!!.id) }
        until { end.fastDetail != null }
        end.binding.deleteTv.performClick()
        // Confirming deletes the stub's fast, and then the end screen finishes.
        click(R.id.yesTv)
        until { end.isFinishing }
        assertTrue(acc.fasts.isEmpty() && end.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun stageMarkerOpensTheBodyStages() {
        fast(planned(), 11)
        val main = launch(MainActivity::class.java)
        val timer = main.card<ItemFastingLayoutBinding>(7).timer
        // The timer is drawn once into a bitmap before the marker's rectangle is read, so the
        // touch lands where the marker was drawn.
        timer.draw(Canvas(Bitmap.createBitmap(timer.width, timer.height, Bitmap.Config.ARGB_8888)))
        // The rectangle sits behind a Kotlin lazy delegate, so it is read by reflection through
        // its $delegate field.
        val f = FastingTimeView::class.java.getDeclaredField("sugarBitmapDstRect\$delegate").apply { isAccessible = true }
        val r = (f.get(timer) as Lazy<*>).value as Rect
        val t = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at the marker's centre is all the touch sent; it must open the body
        // stages screen.
        timer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0))
        val i = next(main)!!
        val stages = Robolectric.buildActivity(UserBodyStateActivity::class.java, i).setup().get()
        assertTrue(stages.binding.tvStatusName.text.isNotEmpty())
    }

    @Test
    fun waterCardAddsAndRemovesACup() {
        val acc = login()
        val main = launch(MainActivity::class.java)
        // The count shown before the tap, to tell when the add has been answered.
        val shown = main.card<ItemNoPlanHomeBinding>(0).waterNumberTv.text.toString()
        main.card<ItemNoPlanHomeBinding>(0).addWaterImage.performClick()
        until { main.card<ItemNoPlanHomeBinding>(0).waterNumberTv.text.toString() != shown } // the answer has reached the card
        main.card<ItemNoPlanHomeBinding>(0).decreaseWaterImage.performClick()
        // Removing the cup leaves the stub with no drinks.
        until { acc.drinks.isEmpty() }
        assertTrue(acc.drinks.isEmpty())
    }

    @Test
    fun googleFitConnectsThenStepGoalIsSaved() {
        val acc = login()
        val main = launch(MainActivity::class.java)
        main.card<ItemNoPlanHomeBinding>(0).stepContent.performClick()
        idle()
        click(R.id.googleBg) // GoogleFitAccessDialog asks for the Fit scope
        val ask = shadowOf(main).nextStartedActivityForResult
        // Hands back OK with no data to the request the dialog started.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null)
        // Once a step value shows, tapping the same area opens the step goal dialog instead.
        until { main.card<ItemNoPlanHomeBinding>(0).stepValueTv.visibility == View.VISIBLE }
        main.card<ItemNoPlanHomeBinding>(0).stepContent.performClick()
        idle()
        val picker = (dialog() as TargetStepDialog).findViewById<TextPickerView>(R.id.selectPicker)!!
        assertEquals("6000", picker.selectedItem) // opens on the goal (the stub's default)
        picker.selectedItem("8000")
        click(R.id.saveTv)
        until { acc.cfg["walk"] == 8000 }
        assertEquals(8000, acc.cfg["walk"])
    }

    @Test
    fun weightCardSavesTodaysWeight() {
        val acc = login()
        val main = launch(MainActivity::class.java)
        assertEquals(View.VISIBLE, main.card<ItemWeightChartBinding>(1).noWeightTv.visibility) // no weight yet, not "null kg"
        main.card<ItemWeightChartBinding>(1).editImage.performClick()
        // Saved with the picker's opening value; only that today's weight exists is checked.
        click(R.id.saveTv)
        until { acc.days[LocalDate.now()]?.kg != null }
        assertTrue(acc.days[LocalDate.now()]?.kg != null)
    }

    @Test
    fun dietCardSendsNonVipToThePaywall() {
        login()
        val main = launch(MainActivity::class.java)
        main.card<ItemDietSuggestionBinding>(2).toSubscribeBtn.performClick()
        assertEquals(SubscribeActivity::class.java.name, started(main))
    }

    @Test
    fun dietCardShowsRecipesToVip() {
        login()
        val main = launch(MainActivity::class.java)
        // VIP only ever comes from the server, which never grants it (nor does Billing here): as after a
        // purchase, the stored user is marked VIP and the event posted, in this test alone.
        UserManager.saveUser(UserManager.getUser()!!.apply { is_vip = true })
        UpdateVipStateEvent().post()
        // The recipe list fills only after the update reaches the card, hence the poll.
        until { main.card<ItemDietSuggestionBinding>(2).dlvView.childCount > 0 }
        val diet = main.card<ItemDietSuggestionBinding>(2)
        assertEquals(View.VISIBLE, diet.vipGroup.visibility)
        assertEquals(3, diet.dlvView.childCount) // the stub's recipe categories, from user_recipes
    }

    @Test
    fun tipOpensItsWebPage() {
        login()
        val main = launch(MainActivity::class.java)
        // The tip at position 1 must open a WebActivity whose page URL ends with index=1.
        main.card<ItemFastingTipsBinding>(4).tipsList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The builder travels as a Serializable extra.
        val b = next(main)!!.getSerializableExtra("builder") as WebActivity.Builder
        assertTrue(b.pageUrl.endsWith("index=1"))
    }

    @Test
    fun widgetsCardOpensTheGallery() {
        login()
        val main = launch(MainActivity::class.java)
        main.card<ItemWidgetsBinding>(3).image.performClick()
        assertEquals(WidgetActivity::class.java.name, started(main))
    }

    /** Opens the detail of plan [id] from the daily list. */
    private fun openPlan(id: Int): Pair<FastingPlanActivity, FastingPlanDetailActivity> {
        val plans = launch(FastingPlanActivity::class.java)
        val list = plans.findViewById<RecyclerView>(R.id.rvFastingList)!!
        list.holder { (it as FastingPlanListBean).dataBean?.id == id }.itemView.performClick()
        // Robolectric records the detail intent without starting it, so its extras are copied into
        // a launch of FastingPlanDetailActivity.
        return plans to launch(FastingPlanDetailActivity::class.java) { putExtras(next(plans)!!) }
    }

    @Test
    fun planDetailStartsThePlanWithItsTimeAndClosesPlanScreens() {
        val acc = login()
        val (plans, detail) = openPlan(2)
        // The picked hour 21 must reach the stub as the plan's fast_warn, 21:00.
        detail.part<ItemPlanDetailPeriodDailyBinderBinding>(2).tvStartTime.performClick()
        idle()
        (dialog() as CommonTimeSelectDialog).findViewById<TextPickerView>(R.id.hourPicker)!!.selectedItem("21")
        click(R.id.saveBtn)
        detail.part<ItemPlanDetailButtonBinderBinding>(6).startButton.performClick()
        // Starting a plan must also close both plan screens.
        until { acc.plan != null && detail.isFinishing && plans.isFinishing }
        assertEquals(listOf("2", "21:00"), listOf(acc.plan!!["id"].asString, acc.plan!!["fast_warn"].asString))
        assertTrue(detail.isFinishing && plans.isFinishing)
    }

    @Test
    fun vipOnlyPlanSendsNonVipToThePaywall() {
        val acc = login()
        // A non-VIP guest starts plan 3, so the app must stop at the paywall and leave the stub's
        // plan unset.
        val detail = openPlan(3).second
        detail.part<ItemPlanDetailButtonBinderBinding>(6).startButton.performClick()
        assertEquals(SubscribeActivity::class.java.name, started(detail))
        assertTrue(acc.plan == null)
    }
}
