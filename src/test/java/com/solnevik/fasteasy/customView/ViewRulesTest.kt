/*
 * Checks rules inside the app's custom views without a screen. Private fields and no-argument
 * methods are reached by reflection through field and call. drawn measures, lays out and draws a
 * view onto an off-screen bitmap, so drawing code runs before a field is read. Fasting data is
 * built relative to the current clock, so timer assertions allow a one-second tick.
 */
package com.solnevik.fasteasy.customView

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.solnevik.fasteasy.customView.datePicker.MyDatePickerView
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.model.WeightBean
import com.solnevik.fasteasy.model.WeightChartBean
import com.solnevik.fasteasy.model.resp.MyCurrentFastData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shape.DrawableBuilders
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ViewRulesTest {

    /**
     * A getter, so each use reads the current test application.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    /**
     * getDeclaredField sees only fields declared on the runtime class itself, not inherited ones.
     */
    private fun Any.field(name: String): Any? =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    private fun Any.call(name: String) =
        javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)

    /**
     * EXACTLY specs force the given size; drawing on an ARGB bitmap canvas runs onDraw.
     */
    private fun View.drawn(width: Int, height: Int) = apply {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
        draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Times are offsets from now: a positive endInS ends in the future, a negative one has already
     * passed.
     */
    private fun fast(status: Int, startAgoS: Long, endInS: Long, hours: Int? = null) = MyCurrentFastData(
        account_id = null, day = null, is_first = true, status = status, day_time = null, title = null,
        eat_warn = null, end_time = DateUtils.dateTimeSecondFormat().format(Date(System.currentTimeMillis() + endInS * 1000)),
        fast_status = null, fast_times = null, fast_warn = null, finish_time = null, hours = hours, id = null,
        mood = null, plan_id = null,
        start_time = DateUtils.dateTimeSecondFormat().format(Date(System.currentTimeMillis() - startAgoS * 1000)),
        fast_week_status = null
    )

    private fun timeView(data: MyCurrentFastData) = FastingTimeView(ctx).apply {
        layoutParams = android.view.ViewGroup.MarginLayoutParams(600, 600)
        fastingData = data
        // onDestroy runs before the tests call forwardTimer or countDownTime themselves.
        onDestroy()
    }

    @Test
    fun fastingTimeFormatsElapsedRemainingAndOverrun() {
        // Fasting counts up as HH:mm:ss of the elapsed seconds.
        val fasting = timeView(fast(status = 1, startAgoS = 3723, endInS = 3600))
        // 3723 s is 1 h 2 min 3 s, hence "01:02:03".
        fasting.javaClass.getDeclaredField("timeCount").apply { isAccessible = true }.setLong(fasting, 3723)
        fasting.call("forwardTimer")
        assertEquals("01:02:03", fasting.field("timeStr"))
        // Past the end, the overrun shows with a plus sign.
        val over = timeView(fast(status = 1, startAgoS = 7200, endInS = -90))
        over.call("forwardTimer")
        // 90 s past the end gives +00:01:30; :31 is allowed in case a second ticks between
        // building and checking.
        assertTrue(over.field("fastingOutOfRangeTime").toString().matches(Regex("\\+00:01:3[01]")))
        // A first eating window counts down to its end, and shows zeros once it has passed.
        val eating = timeView(fast(status = 0, startAgoS = 60, endInS = 7200))
        eating.call("countDownTime")
        // 7200 s ahead reads 02:00:00, or 01:59:59 once a second has passed.
        assertTrue(eating.field("timeStr").toString().matches(Regex("0(1:59:59|2:00:00)")))
        val ended = timeView(fast(status = 0, startAgoS = 60, endInS = -5))
        ended.call("countDownTime")
        assertEquals("00:00:00", ended.field("timeStr"))
    }

    @Test
    fun bloodSugarMarkerOnlyPastTenHoursTarget() {
        // hours 100 leaves currentDrawable null; 57600 sets it; both are drawn at 600 by 600.
        assertNull(timeView(fast(status = 1, startAgoS = 60, endInS = 3600, hours = 100)).drawn(600, 600).field("currentDrawable"))
        assertNotNull(timeView(fast(status = 1, startAgoS = 60, endInS = 3600, hours = 57600)).drawn(600, 600).field("currentDrawable"))
    }

    @Test
    fun weightChartRoundsScaleAndMapsPoints() {
        val chart = WeightLineChartView(ctx)
        val points = listOf(62.4f, 0f).map { w -> WeightBean().apply { weight = w; day = "1" } }
        chart.setYValues(WeightChartBean(60f, "Jul", points))
        // Highest weight 62.4 rounds up to 65, split into five steps of 13.
        assertEquals(65, chart.maxValueY)
        assertEquals(listOf(0, 13, 26, 39, 52, 65), chart.yLables)
        // A target above every weight raises the scale.
        chart.setYValues(WeightChartBean(80f, "Jul", points))
        // Target 80 tops every weight, so the scale becomes 80 in steps of 16.
        assertEquals(listOf(0, 16, 32, 48, 64, 80), chart.yLables)
        // measure(0, 0) gives the natural height; drawing at that size computes the points.
        chart.drawn(1080, chart.apply { measure(0, 0) }.measuredHeight)
        // Weight 0 sits on the x axis; the top label is five label steps above it.
        assertEquals(chart.originY.toFloat(), chart.mShowPoints[1].y, 1f)
        // A point sits weight / top × 5 steps above the axis: 62.4 / 80 of five intervalY.
        assertEquals(chart.originY - 62.4f / 80 * 5 * chart.intervalY, chart.mShowPoints[0].y, 1f)
    }

    @Test
    fun progressBarClampsBothEnds() {
        val bar = ProgressBarView(ctx)
        for ((target, clamped) in listOf(-0.5f to 0f, 1.5f to 1f, 0.4f to 0.4f)) {
            // setCurrentPos is private and takes a float, so it is invoked by reflection with the
            // boxed value.
            bar.javaClass.getDeclaredMethod("setCurrentPos", Float::class.java).apply { isAccessible = true }.invoke(bar, target)
            bar.drawn(400, 20)
            assertEquals(clamped, bar.field("limitCurrentPos") as Float, 0.001f)
        }
    }

    @Test
    fun slideTextFiresOnSwipeOnlyNotOnTap() {
        val slides = mutableListOf<String>()
        val view = SlideTextView(ctx)
        view.setOnSlideListener(object : SlideTextView.OnSlideListener {
            override fun leftSlide() { slides += "left" }
            override fun rightSlide() { slides += "right" }
        })
        fun touch(action: Int, x: Float) = view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        // A drag from 300 to 150 fires left, a tap at 200 fires nothing, and 100 to 250 fires
        // right.
        touch(MotionEvent.ACTION_DOWN, 300f); touch(MotionEvent.ACTION_MOVE, 150f); touch(MotionEvent.ACTION_UP, 150f)
        touch(MotionEvent.ACTION_DOWN, 200f); touch(MotionEvent.ACTION_UP, 200f)
        touch(MotionEvent.ACTION_DOWN, 100f); touch(MotionEvent.ACTION_MOVE, 250f); touch(MotionEvent.ACTION_UP, 250f)
        assertEquals(listOf("left", "right"), slides)
    }

    @Test
    fun datePickerKeepsDaysWithinTheMonth() {
        val picker = MyDatePickerView(ctx)
        // Sets the year range that selectedItem checks against.
        picker.setDateInterval()
        fun picked(y: Int, m: Int, d: Int) = picker.apply { selectedItem(y, m, d) }.calendar
            .let { "${it[Calendar.YEAR]}-${it[Calendar.MONTH] + 1}-${it[Calendar.DAY_OF_MONTH]}" }
        assertEquals("2000-1-31", picked(2000, 1, 31))
        // 2000 is a leap year, so day 31 of February is held to 29; in 2001 it is held to 28.
        assertEquals("2000-2-29", picked(2000, 2, 31))
        assertEquals("2001-2-28", picked(2001, 2, 29))
        // Years run from a hundred years back to this one, so 1800 leaves the year as it was.
        assertEquals("2001-2-28", picked(1800, 2, 28))
    }

    @Test
    fun shadowShapeKeepsAlphaAndFilterSetBeforeDrawingAndFollowsANewSize() {
        val drawn = mutableListOf<Pair<RectF, Paint>>()
        val canvas = object : Canvas() {
            // Copies each rect because the drawable may reuse its own object between draws.
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) { drawn += RectF(rect) to paint }
        }
        val filter = PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
        val shape = DrawableBuilders.ShapeBuilder().build().apply { alpha = 128; colorFilter = filter }
        shape.setBounds(0, 0, 100, 50); shape.draw(canvas)
        shape.setBounds(0, 0, 200, 80); shape.draw(canvas)
        // The rect is inset 16 on every side and follows the new bounds: 100×50 gives 16..84 by
        // 16..34, 200×80 gives 16..184 by 16..64.
        assertEquals(listOf(RectF(16f, 16f, 84f, 34f), RectF(16f, 16f, 184f, 64f)), drawn.map { it.first })
        // Alpha and filter set before the first draw stay on the paint for both draws.
        assertTrue(drawn.all { it.second.alpha == 128 && it.second.colorFilter == filter })
    }
}
