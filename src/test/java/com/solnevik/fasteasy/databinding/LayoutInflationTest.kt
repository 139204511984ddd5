package com.solnevik.fasteasy.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Inflates every layout through its binding class, so a missing id or a view of the wrong type
 * fails here. A <merge> layout's binding has only inflate(inflater, parent) and is attached.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        com.solnevik.fasteasy.TestBackend.start()
        // A created (not started) activity: FragmentContainerView needs its fragment manager.
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().layoutInflater
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.solnevik.fasteasy.databinding." + it.removeSuffix(".class")) }
        assertTrue(bindings.size > 100)
        val failures = bindings.mapNotNull { binding ->
            val parent = FrameLayout(inflater.context)
            try {
                val inflate = binding.methods.first { it.name == "inflate" && it.parameterCount > 1 }
                if (inflate.parameterCount == 3) inflate.invoke(null, inflater, parent, false)
                else inflate.invoke(null, inflater, parent)
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${generateSequence(e.cause) { it.cause }.last()}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
