package com.solnevik.fasteasy.helpers.report

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.solnevik.fasteasy.R

/**
 * Holds the analytics clients that ReportHelper sends events to. Firebase stays null when it
 * cannot start (no Firebase configuration in the resources); Facebook reads its app id and client
 * token from the manifest; AppsFlyer takes its dev key from the resources.
 */
class AnalyticsReporter private constructor() {

    var firebaseAnalytics: FirebaseAnalytics? = null

    lateinit var appEventsLogger: AppEventsLogger

    fun init(ctx: Context) {
        val app = ctx.applicationContext
        firebaseAnalytics = FirebaseApp.initializeApp(app)?.let { FirebaseAnalytics.getInstance(app) }
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(app)
        appEventsLogger = AppEventsLogger.newLogger(app)
        AppsFlyerLib.getInstance().init(app.getString(R.string.appsflyer_dev_key), null, app)
        AppsFlyerLib.getInstance().start(app)
    }

    companion object {
        val instance by lazy { AnalyticsReporter() }
    }
}
