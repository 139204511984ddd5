/*
 * Walks the onboarding guide in Robolectric, one page or short path per test. Each test builds
 * GuideContainerActivity through open, which can jump straight to a destination with its
 * arguments. It then types, picks list rows and taps next. Each test checks the page class now
 * shown, the progress text, the shared GuideViewModel data, or the backend account matching this
 * test's token. login runs before every test and saves a user holding a fresh token. Every tap and
 * pick is followed by idle, so navigation and list layout finish before the next check.
 */
package com.solnevik.fasteasy.activity.infoGuide

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.TestBackend
import com.solnevik.fasteasy.activity.SubscribeActivity
import com.solnevik.fasteasy.dialog.PregnantWarningDialog
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.User
import com.solnevik.fasteasy.model.req.LoginReq
import com.solnevik.fasteasy.net.NetManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The guide as a person walks it: each page answered (or left empty where the page checks), next
 * tapped, and the page that follows.
 */
@RunWith(RobolectricTestRunner::class)
class GuideTest {

    /**
     * Replaced by every open call; all helpers read from the latest activity.
     */
    private lateinit var activity: GuideContainerActivity
    private lateinit var token: String

    @Before
    fun login() = runBlocking {
        // Started before the login request, which goes out through NetManager.apis.
        TestBackend.start()
        UserManager.getUser()
        // The nanoTime suffix gives each test a new login name and so its own account; the !!
        // calls fail setup if the response has no data or token.
        token = NetManager.apis.login(LoginReq("", "guide-${System.nanoTime()}", "", "")).data!!.access_token!!
        UserManager.saveUser(User().apply { this.token = this@GuideTest.token })
    }

    /** Runs what is due and lets 400 ms pass: a frame for the lists, and the next tap is not a double tap. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /**
     * The cast fails if fragmentContainerView holds any other fragment.
     */
    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    /**
     * The primary navigation fragment is the destination now shown, so page() follows every
     * navigate and back.
     */
    private fun page(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    /**
     * Searches only the current page's view, so ids shared between pages, such as nextBtn, resolve
     * to the page on screen.
     */
    private fun <T : View> view(id: Int): T = page().requireView().findViewById<T>(id)!!

    /**
     * progressTv sits on the activity, not on a page, and reads as step over total, e.g. "2/19".
     */
    private fun progress() = activity.findViewById<TextView>(R.id.progressTv)!!.text.toString()

    /**
     * Tests also write answers into this activity-scoped instance before navigating, as the
     * pregnancy and plan tests do.
     */
    private fun data() = ViewModelProvider(activity)[GuideViewModel::class.java].guideLiveData.value!!

    /**
     * destination 0 keeps the start page; otherwise args become the Bundle, e.g.
     * open(R.id.selectTargetWeight, "unitType" to 1, "weight" to 80f).
     */
    private fun open(destination: Int = 0, vararg args: Pair<String, Any>) {
        // A new activity each call, so one test can reopen a page with other arguments.
        activity = Robolectric.buildActivity(GuideContainerActivity::class.java).setup().get()
        if (destination != 0) host().navController.navigate(destination, bundleOf(*args))
        idle()
    }

    private fun tap(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun pick(row: Int) {
        // A row's holder exists only once it is laid out, so the list scrolls and idles before the
        // lookup.
        view<RecyclerView>(R.id.list).scrollToPosition(row)
        idle()
        val item = view<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(row)!!.itemView
        (item.findViewById(R.id.container) ?: item.findViewById<View>(R.id.textView))!!.performClick()
        idle()
    }

    private fun next(): Boolean = view<View>(R.id.nextBtn).isEnabled

    /** On a list page: next stays off until a row is picked, then leads to [expected]. */
    private fun answer(row: Int, expected: Class<*>) {
        assertFalse(next())
        pick(row)
        tap(R.id.nextBtn)
        assertEquals(expected, page().javaClass)
    }

    private fun waitFor(check: () -> Boolean) {
        // Up to 100 polls with 50 ms sleeps, about five seconds, for the backend's account update;
        // the final assert reports the timeout.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        assertTrue(check())
    }

    @Test
    fun containerCountsStepsAndBackShowsThePageAsLeft() {
        open()
        view<EditText>(R.id.nameEdt).setText("Ann")
        tap(R.id.nextBtn)
        assertEquals("2/19", progress())
        // Back returns to the name page with the typed name kept and the counter back at 1/19.
        activity.onBackPressed()
        idle()
        assertEquals(InputNameFirstGuideFragment::class.java, page().javaClass)
        assertEquals("Ann", view<EditText>(R.id.nameEdt).text.toString())
        assertEquals("1/19", progress())
    }

    @Test
    fun nameIsNeededBeforeTheGoals() {
        open()
        assertFalse(next())
        view<EditText>(R.id.nameEdt).setText("Ann")
        tap(R.id.nextBtn)
        assertEquals(SelectTargetSecondGuideFragment::class.java, page().javaClass)
        assertEquals("Ann", data().nickname)
    }

    @Test
    fun mainGoal() {
        open(R.id.selectTargetSecondGuideFragment)
        answer(0, SelectAnotherTargetThirdGuideFragment::class.java)
        // Rows are stored one-based as strings: row 0 gives "1", row 2 gives "3", row 1 gives "2".
        assertEquals("1", data().desired_goal)
    }

    @Test
    fun extraGoal() {
        open(R.id.selectAnotherTargetSecondGuideFragment)
        answer(2, WhyWantFastingFurthGuideFragment::class.java)
        assertEquals("3", data().extra_goal)
    }

    @Test
    fun whyFasting() {
        open(R.id.whyDoyWant)
        answer(1, SelectSexFiveGuideFragment::class.java)
        assertEquals("2", data().tried_fast)
    }

    @Test
    fun maleHasOneStepLess() {
        open(R.id.selectSex)
        answer(0, BirthdaySixGuideFragment::class.java)
        assertEquals("1", data().sex)
        // Male drops the total to 18; menSkipThePregnancyQuestion shows the page men skip.
        assertTrue(progress().endsWith("/18"))
    }

    @Test
    fun birthdayStartsAt2000() {
        open(R.id.birthdaySixGuideFragment)
        tap(R.id.nextBtn)
        assertEquals(SevenGuideFragment::class.java, page().javaClass)
        assertEquals("2000-01-01", data().birthday)
    }

    @Test
    fun heightInFeetMakesTheAppImperial() {
        open(R.id.sevenGuideFragment)
        // inTv switches height to feet; the unit is then 1 on the saved user and in the guide
        // data.
        tap(R.id.inTv)
        tap(R.id.nextBtn)
        assertEquals(SelectCurrentWeightEightGuideFragment::class.java, page().javaClass)
        assertEquals(1, UserManager.getUser()!!.unit)
        assertEquals("1", data().unit_type)
        assertTrue(data().stature_ft.toFloat() > 0f)
    }

    @Test
    fun currentWeightGoesOnInTheUsersUnit() {
        open(R.id.selectCurrentWeight)
        tap(R.id.nextBtn)
        assertEquals(SelectTargetWeightGuideFragment::class.java, page().javaClass)
        assertEquals(1, page().requireArguments().getInt("unitType"))
        assertEquals(UserManager.getUser()!!.cur_weight_kg, page().requireArguments().getFloat("weight"))
    }

    @Test
    fun targetWeightCarriesBothWeights() {
        open(R.id.selectTargetWeight, "unitType" to 1, "weight" to 80f)
        tap(R.id.nextBtn)
        assertEquals(HowLongCompleteTenGuideFragment::class.java, page().javaClass)
        assertEquals(80f, page().requireArguments().getFloat("weight"))
        assertEquals(data().target_weight_kg.toFloat(), page().requireArguments().getFloat("targetWeight"))
    }

    @Test
    fun paceOffersTheRecommendedRateNeedsALossAndPostsThePick() {
        open(R.id.howLongCompleteTenGuideFragment, "weight" to 70f, "targetWeight" to 70f, "unitType" to 1)
        // Equal weights leave nothing to lose: the error group shows and next stays disabled.
        assertEquals(View.VISIBLE, view<View>(R.id.errorGroup).visibility)
        assertEquals(activity.getString(R.string.guide_pace_there_is_no), view<TextView>(R.id.thereIsNoTv).text.toString())
        assertFalse(next())
        open(R.id.howLongCompleteTenGuideFragment, "weight" to 80f, "targetWeight" to 70f, "unitType" to 1)
        tap(R.id.nextBtn)
        assertEquals(Guide11Fragment::class.java, page().javaClass)
        // 80 to 70 at the preselected 1.0 a week: 10 / 1.0 gives 10 weeks.
        assertEquals("10", data().complet_weeks)
        assertEquals("1.0", data().weight_per_week_kg)
        open(R.id.howLongCompleteTenGuideFragment, "weight" to 80f, "targetWeight" to 70f, "unitType" to 1)
        pick(2) // 0.7 kg a week
        tap(R.id.nextBtn)
        // Reaching guide20Fragment sends the profile; the test waits until the account's
        // userStatus reads 1.
        host().navController.navigate(R.id.guide20Fragment)
        val account = TestBackend.server.accounts.first { it.token == token }
        waitFor { account.userStatus == 1 }
        // 10 at 0.7 a week is about 14.3 weeks and arrives as "15", so a part week counts as a
        // whole one.
        assertEquals(listOf("0.7", "15"), listOf("weight_per_week_kg", "complet_weeks").map { account.profile[it].asString })
    }

    @Test
    fun poundPaceReadsRecommendAgainWhenThePreselectedRateIsTappedBack() {
        open(R.id.howLongCompleteTenGuideFragment, "weight" to 180f, "targetWeight" to 160f, "unitType" to 0)
        // Expected text: the difficulty label, a space, then the recommend word.
        val recommend = activity.getString(R.string.difficulty_level) + " " + activity.getString(R.string.Recommend)
        pick(2)
        pick(6) // 2.3 lb, the row nearest the recommended 2.2 lb
        assertEquals(recommend, view<TextView>(R.id.weekDescTv).text.toString())
    }

    @Test
    fun noneOfTheAboveCanBeTakenBack() {
        open(R.id.guide11Fragment)
        pick(8)
        assertTrue(next())
        pick(8)
        assertFalse(next())
    }

    @Test
    fun healthQuestionsAskWomenAboutPregnancy() {
        open(R.id.guide11Fragment)
        // Set before the first answer, so the path later reaches Guide17.
        data().sex = "2"
        answer(0, Guide12Fragment::class.java)
        answer(1, Guide13Fragment::class.java)
        answer(2, Guide14Fragment::class.java)
        answer(3, Guide15Fragment::class.java)
        answer(0, Guide16Fragment::class.java)
        answer(0, Guide17Fragment::class.java)
        // Row 1 on Guide17 keeps the page and shows PregnantWarningDialog instead of moving on.
        pick(1)
        tap(R.id.nextBtn)
        assertEquals(Guide17Fragment::class.java, page().javaClass)
        assertTrue(ShadowDialog.getLatestDialog() is PregnantWarningDialog && ShadowDialog.getLatestDialog().isShowing)
        assertEquals(activity.getString(R.string.pregnant_warning_desc), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.descTv)!!.text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        pick(0)
        Thread.sleep(300)
        tap(R.id.nextBtn)
        answer(10, Guide19Fragment::class.java)
        answer(3, Guide20Fragment::class.java)
        // Row 0 on Guide11 gives "1", row 0 on Guide17 gives "1", row 10 on Guide18 gives "11",
        // row 3 on Guide19 gives "4".
        assertEquals(listOf("1"), data().health_issue)
        assertEquals("1", data().pregnant)
        assertEquals(listOf("11"), data().disease)
        assertEquals("4", data().take_medicine)
    }

    @Test
    fun menSkipThePregnancyQuestion() {
        open(R.id.guide16Fragment)
        data().sex = "1"
        answer(0, Guide18Fragment::class.java)
    }

    @Test
    fun planIsBuiltFromTheSavedAnswers() {
        open()
        // Answers go straight into the view model instead of being walked page by page.
        data().apply { nickname = "Ann"; complet_weeks = "8"; weight_per_week_kg = "0.7"; stature_cm = "175"; target_weight_kg = "60" }
        host().navController.navigate(R.id.guide20Fragment)
        waitFor { TestBackend.server.accounts.first { it.token == token }.userStatus == 1 }
        assertEquals("", view<TextView>(R.id.titleTv).text.toString()) // its pages carry no title
        tap(R.id.nextBtn)
        // The intent the tap started carries weeks 8 and targetWeight 60 taken from the data.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GuideLastActivity::class.java.name, started.component!!.className)
        assertEquals(8, started.getIntExtra("weeks", 0))
        assertEquals(60f, started.getFloatExtra("targetWeight", 0f))
    }

    @Test
    fun summaryShowsTheBmiClassAndStartsThePlanAtTheShop() {
        // unit 0 and a current weight of 70 are saved before GuideLastActivity is set up.
        UserManager.saveUser(UserManager.getUser()!!.apply { unit = 0; cur_weight_kg = 70f })
        val intent = Intent().putExtra("weeks", 8).putExtra("weightPerWeek", 0.7f).putExtra("height", 175f).putExtra("targetWeight", 60f)
        val last = Robolectric.buildActivity(GuideLastActivity::class.java, intent).setup().get()
        assertEquals("21.6", last.findViewById<TextView>(R.id.bmiValueTv)!!.text.toString())
        assertEquals(last.getString(R.string.healthy_weight), last.findViewById<TextView>(R.id.bmiDescTv)!!.text.toString())
        assertEquals("60.0 kg", last.findViewById<TextView>(R.id.endWightTv)!!.text.toString())
        assertEquals("-1kg", last.findViewById<TextView>(R.id.changeWeightTv)!!.text.toString())
        last.findViewById<View>(R.id.startPlanBtn)!!.performClick()
        idle()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(last).nextStartedActivity.component!!.className)
        // Start plan opens SubscribeActivity and finishes the summary.
        assertTrue(last.isFinishing)
    }
}
