/*
 * Holds the running Application in a static field set in onCreate before SDK setup, so all five
 * companion accessors return it; reading any before onCreate throws
 * UninitializedPropertyAccessException.
 */
package com.solnevik.fasteasy

import android.app.Application
import com.solnevik.fasteasy.helpers.SdkInitManager

class App : Application() {

    companion object {
        lateinit var mApp: App

        fun getApp(): App {
            return mApp
        }

        fun get(): App = mApp

        @get:JvmName("app")
        val app: App get() = mApp

        val instance: App get() = mApp

        fun instance(): App = mApp
    }

    override fun onCreate() {
        super.onCreate()
        mApp = this
        SdkInitManager.initSdk(this)
    }
}
