package com.solnevik.fasteasy

import android.app.Application
import com.solnevik.fasteasy.helpers.SdkInitManager

class App : Application() {

    companion object {
        lateinit var mApp: App

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate assigns mApp.
         */
        fun getApp(): App {
            return mApp
        }
    }

    override fun onCreate() {
        super.onCreate()
        mApp = this
        SdkInitManager.initSdk(this)
    }
}
