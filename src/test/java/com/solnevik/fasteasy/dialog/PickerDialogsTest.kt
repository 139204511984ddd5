/*
 * Builds each picker dialog on a themed wrapper of the test application and sets a starting value.
 * It then compares each BackgroundTextPickerView's rows with expected strings and clicks save to
 * read the callback's value. rows turns an int range into those strings.
 */
package com.solnevik.fasteasy.dialog

import android.view.ContextThemeWrapper
import android.app.Dialog
import android.os.Looper
import android.view.View
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.customView.BackgroundTextPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.solnevik.fasteasy.TestBackend
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rows each picker dialog offers and what its save button hands back. */
@RunWith(RobolectricTestRunner::class)
class PickerDialogsTest {
    // Play Billing finds no store and reconnects on every disconnect, spinning the looper: stopped here
    @Before
    fun backend() {
        TestBackend.start()
    }

    /**
     * Not an activity: the application wrapped in the app theme, so the dialogs' views inflate
     * with its attributes.
     */
    private val activity = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_FastEasy)

    private fun Dialog.picker(id: Int) = findViewById<BackgroundTextPickerView>(id)!!
    private fun Dialog.save(id: Int) = findViewById<View>(id)!!.performClick()
    private fun rows(range: IntProgression) = range.map { it.toString() }
    /**
     * Runs what is queued on the main looper, used after a dialog posts its own setup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun agesRunFrom10To70() {
        var age = 0
        val dialog = AgePickerDialog(activity) { age = it }
        // "30" is preselected, so save hands back the int 30.
        dialog.selectAge("30")
        assertEquals(rows(10..70), dialog.picker(R.id.selectPicker).data)
        dialog.save(R.id.saveTv)
        assertEquals(30, age)
    }

    @Test
    fun weightsFollowTheUnitAndJoinWholeAndTenth() {
        var weight = ""
        val dialog = WeightPickerDialog(activity) { weight = it }
        dialog.showWeightDialog("kg", "", weight = "65.3kg")
        idle()
        assertEquals(rows(30..250), dialog.picker(R.id.selectPickerFirst).data)
        assertEquals(rows(0..9), dialog.picker(R.id.selectPickerSecond).data)
        dialog.save(R.id.saveTv)
        // "65.3kg" splits into whole 65 and tenth 3, joined back as "65.3".
        assertEquals("65.3", weight)
        dialog.showWeightDialog("lb", "", weight = "")
        assertEquals(rows(1..500), dialog.picker(R.id.selectPickerFirst).data)
    }

    @Test
    fun heightsFollowTheUnit() {
        val dialog = HeightDialog(activity) {}
        dialog.showWithHeight("")
        // Setting heightValue swaps the first picker's rows: 150 to 300 for cm, 1 to 300 for ft.
        dialog.heightValue = "cm"
        assertEquals(rows(150..300), dialog.picker(R.id.selectPickerFirst).data)
        dialog.heightValue = "ft"
        assertEquals(rows(1..300), dialog.picker(R.id.selectPickerFirst).data)
    }

    @Test
    fun timesOfferEveryHourAndMinuteAndReturnTheHour() {
        var picked = "" to -1
        val dialog = CommonTimeSelectDialog(activity) { time, hour -> picked = time to hour }
        dialog.showWithTime("", "07:30", "")
        assertEquals((0..23).map { "%02d".format(it) }, dialog.picker(R.id.hourPicker).data)
        assertEquals((0..59).map { "%02d".format(it) }, dialog.picker(R.id.minPicker).data)
        dialog.save(R.id.saveBtn)
        // Save returns the "HH:mm" text and the hour as an int, 7 from "07:30".
        assertEquals("07:30" to 7, picked)
    }

    @Test
    fun stepGoalsAndWaterIntervals() {
        val steps = TargetStepDialog(activity)
        // create() builds the dialog's views without showing it, so the picker can be found.
        steps.create()
        assertEquals(rows(1000..20000 step 100), steps.picker(R.id.selectPicker).data)
        var hours = 0f
        val water = WaterRemindDialog(activity) { hours = it }
        water.selectTime("1.5")
        // Half-hour steps from 0.5 to 5; "1.5" comes back as the float 1.5.
        assertEquals(listOf("0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5"), water.picker(R.id.hourPicker).data)
        water.save(R.id.saveBtn)
        assertEquals(1.5f, hours)
    }

    @Test
    fun boundedStartRunsFromTheDayBeforeThePresetAndStopsAtTheBound() {
        var start = ""
        val dialog = BoundedDateTimePickerDialog(activity) { start = it }
        dialog.setRange("2024-03-10 20:15:00", "2024-03-12 08:00:00")
        idle()
        // From a day before the preset, 03-09, to the bound, 03-12: four days.
        assertEquals(4, dialog.picker(R.id.dayPicker).data.size)
        val save = dialog.findViewById<View>(R.id.saveBtn)!!
        assertTrue(save.isEnabled)
        save.performClick()
        assertEquals("2024-03-10 20:15:00", start)
        // A preset after the bound leaves save disabled.
        dialog.setRange("2024-03-12 09:00:00", "2024-03-12 08:00:00")
        idle()
        assertFalse(save.isEnabled)
    }
}
