/*
 * Extension functions on View that set its visibility, attach click listeners built from a lambda,
 * and find the owning Activity through ContextUtils, which may give null.
 */
package me.simple.ktx

import android.app.Activity
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.click(block: (View) -> Unit) {
    val listener = ClickListener(block)
    this.setOnClickListener(listener)
}

fun View.singleClick(delay: Int = 300, block: (View) -> Unit) {
    val listener = SingleClickListener(delay, block)
    this.setOnClickListener(listener)
}

val View.activity: Activity?
    get() = ContextUtils.getActivity(context)
