/*
 * initSdk sets up AnalyticsReporter with the given context and then connects GoogleBillingHelper.
 * prepare does nothing.
 */
package com.solnevik.fasteasy.helpers

import android.content.Context
import com.solnevik.fasteasy.helpers.report.AnalyticsReporter
import com.solnevik.fasteasy.pay.GoogleBillingHelper

object SdkInitManager {
    private val TAG = "SdkInitManager"
    fun initSdk(ctx:Context){
        AnalyticsReporter.instance.init(ctx)
        GoogleBillingHelper.instance.connect()

    }
    fun prepare(ctx:Context){

    }



}
