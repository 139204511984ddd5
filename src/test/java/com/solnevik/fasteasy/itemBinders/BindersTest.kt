/*
 * Inflates the BMI list item, binds it through BmiItemBinder with one BMI value and reads back the
 * band text the item shows. The test probes both sides of each band edge (18.5, 24 and 28). It
 * also checks values between one-decimal steps, such as 18.45 and 23.95, so that no BMI falls
 * between two bands.
 */
package com.solnevik.fasteasy.itemBinders

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.solnevik.fasteasy.R
import com.solnevik.fasteasy.databinding.ItemBmiBinding
import com.solnevik.fasteasy.itemBinders.personStatistic.BmiItemBinder
import com.solnevik.fasteasy.model.mine.MineBmiData
import me.simple.nm.multitype.BindingViewHolder
import org.junit.Assert.assertEquals
import com.solnevik.fasteasy.TestBackend
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindersTest {
    // Play Billing finds no store and reconnects on every disconnect, spinning the looper: stopped here
    @Before
    fun backend() {
        TestBackend.start()
    }

    /**
     * The application context is wrapped in the app theme so that inflating the item layout can
     * resolve the layout's theme attributes.
     */
    private val activity = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_FastEasy)

    private fun bmiBand(bmi: Float): String {
        val holder = BindingViewHolder(ItemBmiBinding.inflate(LayoutInflater.from(activity)))
        // The data object carries only the BMI, and the band text is whatever the binder writes
        // into bmiDescTv.
        BmiItemBinder().onBindViewHolder(holder, MineBmiData().apply { this.bmi = bmi })
        return holder.binding.bmiDescTv.text.toString()
    }

    @Test
    fun bmiBandsLeaveNoGaps() {
        // Each pair maps a BMI to its expected band. The BMI doubles as the assertion message, so
        // a failure names the value that landed wrong.
        mapOf(
            18.4f to R.string.underweight, 18.45f to R.string.underweight,
            18.5f to R.string.healthy_weight, 23.95f to R.string.healthy_weight,
            24f to R.string.overweight, 27.95f to R.string.overweight,
            28f to R.string.obese
        ).forEach { (bmi, band) -> assertEquals("$bmi", activity.getString(band), bmiBand(bmi)) }
    }
}
