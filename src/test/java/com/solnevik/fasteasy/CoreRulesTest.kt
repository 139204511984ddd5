package com.solnevik.fasteasy

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import base.BaseBottomDialog
import com.solnevik.fasteasy.helpers.DateUtils
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import units.DimensionUtils

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    @Test
    fun conversionsRoundToOneDecimal() {
        assertEquals(38.0f, DimensionUtils.poundsToKg(83.8f))
        assertEquals(83.8f, DimensionUtils.kgToPounds(38f))
        assertEquals(179.8f, DimensionUtils.feetToCm(5.9f))
        assertEquals(182.9f, DimensionUtils.intFeetToCm(6))
        assertEquals(1.8f, DimensionUtils.feetToMeters(5.9f))
        assertEquals(5.9f, DimensionUtils.cmToFeet(180f))
        assertEquals(6.0f, DimensionUtils.intCmToFeet(183))
        assertEquals(1.3f, DimensionUtils.divideByHundred(125f))
    }

    private fun day(cal: Calendar) = DateUtils.dateFormat().format(cal.time)

    @Test
    fun weekStartsOnTheWeeksFirstDay() {
        // 2024-06-09 is a Sunday, 2024-06-12 a Wednesday, 2024-06-15 a Saturday.
        assertEquals("2024-06-09", day(DateUtils.getWeekStart("2024-06-09", 7)))
        assertEquals("2024-06-09", day(DateUtils.getWeekStart("2024-06-12", 7)))
        assertEquals("2024-06-09", day(DateUtils.getWeekStart("2024-06-15", 7)))
        assertEquals("2024-06-03", day(DateUtils.getWeekStart("2024-06-09", 1)))
        assertEquals("2024-06-10", day(DateUtils.getWeekStart("2024-06-12", 1)))
        val sunday = DateUtils.parseCalendar("2024-06-09").apply { firstDayOfWeek = Calendar.SUNDAY }
        assertEquals(0, DateUtils.getDayOfWeekIndex(sunday))
        sunday.firstDayOfWeek = Calendar.MONDAY
        assertEquals(6, DateUtils.getDayOfWeekIndex(sunday))
    }

    @Test
    fun dayCountsAndNames() {
        val start = DateUtils.parseCalendar("2023-12-30 10:00:00")
        val end = DateUtils.parseCalendar("2025-01-02")
        assertEquals(369, DateUtils.daysBetween(start, end))
        assertEquals(-369, DateUtils.daysBetween(end, start))
        assertEquals(369, DateUtils.dayDifference(start.time, end.time))
        assertEquals(true, DateUtils.isLeapYear(2000))
        assertEquals(false, DateUtils.isLeapYear(1900))
        assertEquals(7, DateUtils.getWeekDayNumber("周日"))
        assertEquals(AppConstants.weekdayNames[6], DateUtils.getWeekDayName(DateUtils.parseCalendar("2024-06-09")))
    }

    @Test
    fun dialogsRunTheirHooksAroundTheirLayout() {
        TestBackend.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val dialog = object : BaseBottomDialog(activity) {
            override fun getLayoutId() = android.R.layout.simple_list_item_1
            override fun initWindow(bundle: Bundle?) { calls += "window, content ${findViewById<View>(android.R.id.text1) != null}" }
            override fun initView(bundle: Bundle?) { calls += "view, content ${findViewById<View>(android.R.id.text1) != null}" }
        }
        dialog.show()
        assertEquals(listOf("window, content false", "view, content true"), calls)
        assertEquals(Gravity.BOTTOM, dialog.window!!.attributes.gravity)
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.window!!.attributes.width)
        assertEquals(0.5f, dialog.window!!.attributes.dimAmount)
    }
}
