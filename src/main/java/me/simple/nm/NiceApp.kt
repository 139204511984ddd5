/*
 * Application base that installs MultiDex as soon as the base context is attached and keeps itself
 * in a static field; context stays null until onCreate has run.
 */
package me.simple.nm

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

open class NiceApp : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {

        private var instance : NiceApp? = null

        val context : Context?
            get() = instance
    }
}
