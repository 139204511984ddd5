package me.simple.ktx

import android.view.View

class ClickListener(private val block: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        block(v)
    }
}

/**
 * Ignores clicks that come less than delay ms after the last one it passed on.
 */
class SingleClickListener(private val delay: Int, private val block: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClick < delay) return
        lastClick = now
        block(v)
    }
}
