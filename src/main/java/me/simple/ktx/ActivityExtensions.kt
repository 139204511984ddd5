/*
 * Starts an Activity from another one, given only the target's Kotlin class.
 */
package me.simple.ktx

import android.app.Activity
import android.content.Intent

import kotlin.reflect.KClass

fun <T : Activity> Activity.startActivity(clazz: KClass<T>) {
    startActivity(Intent(this, clazz.java))
}
