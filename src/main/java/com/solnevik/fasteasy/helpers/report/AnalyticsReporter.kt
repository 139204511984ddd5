package com.solnevik.fasteasy.helpers.report

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.solnevik.fasteasy.R

/**
 * Holds the analytics clients that ReportHelper sends events to. Firebase stays null when it
 * cannot start (no Firebase configuration in the resources).
 */
class AnalyticsReporter private constructor() {

    var firebaseAnalytics: FirebaseAnalytics? = null

    lateinit var appEventsLogger: AppEventsLogger

    fun init2(ctx: Context) {
        val app = ctx.applicationContext
        firebaseAnalytics = FirebaseApp.initializeApp(app)?.let { FirebaseAnalytics.getInstance(app) }
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(app.getString(R.string.facebook_app_id))
            FacebookSdk.setClientToken(app.getString(R.string.facebook_client_token))
            FacebookSdk.sdkInitialize(app)
        }
        appEventsLogger = AppEventsLogger.newLogger(app)
    }

    companion object {
        val instance by lazy { AnalyticsReporter() }
    }
}
