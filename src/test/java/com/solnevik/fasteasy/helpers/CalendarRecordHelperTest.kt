// Passed with DrinkCalendarItemBinder and CenterLayoutManager compiled in; moves to
// src/test/java/com/solnevik/fasteasy/helpers/ once helpers/CalendarRecordHelper.kt is in the build.
package com.solnevik.fasteasy.helpers

import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the Application that the RecyclerView needs as its context.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarRecordHelperTest {

    /**
     * Formats today plus n days as a day key, so -1 gives yesterday's key. The tests compare days
     * through these keys rather than through raw stamps.
     */
    private fun daysFromToday(n: Int) = DateUtils.dateFormat.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, n) }.time)

    /**
     * Builds the helper over a bare RecyclerView and binds it to the day to select, which may be a
     * day key or any other string.
     */
    private fun load(selectTime: String) = CalendarRecordHelper(RecyclerView(RuntimeEnvironment.getApplication())).apply { bind(selectTime) }

    private fun CalendarRecordHelper.dayKeys() = days.map { DateUtils.dateFormat.format(Date(it.dayStamp)) }

    @Test
    fun firstFillRunsFrom29DaysBackTo3DaysAhead() {
        val helper = load(daysFromToday(0))
        // Selecting today gives 33 days, from 29 back to 3 ahead, so today sits at index 29.
        assertEquals((-29..3).map { daysFromToday(it) }, helper.dayKeys())
        assertEquals(listOf(daysFromToday(0)), helper.days.filter { it.selected }.map { DateUtils.dateFormat.format(Date(it.dayStamp)) })
        assertEquals(29, helper.itemBinder.selectedIndex)
    }

    @Test
    fun anEarlierDayPrependsWholeMonthsWithoutRepeats() {
        val helper = load(daysFromToday(-40))
        // A day 40 back lies outside the first fill, so earlier days are put in front until it
        // shows. The result is 63 days starting 59 back, with no day repeated, and the selection
        // moves to index 59.
        assertEquals((-59..3).map { daysFromToday(it) }, helper.dayKeys())
        assertEquals(listOf(daysFromToday(-40)), helper.days.filter { it.selected }.map { DateUtils.dateFormat.format(Date(it.dayStamp)) })
        assertEquals(59, helper.itemBinder.selectedIndex)
    }

    @Test
    fun aDayThatCannotBeShownStopsTheLoading() {
        // An empty key, a day beyond the three days ahead, or a string that is not a date each
        // leave the first 33 days unchanged. A string that is not a date also selects no day.
        assertEquals(33, load("").days.size)
        assertEquals(33, load(daysFromToday(10)).days.size)
        assertEquals(0, load("someday").days.count { it.selected })
    }
}
