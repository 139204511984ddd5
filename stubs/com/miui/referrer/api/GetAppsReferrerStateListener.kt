// Stands in for the listener of Xiaomi's GetApps install-referrer client (com.miui.referrer:homereferrer),
// which no registry serves. The AppsFlyer SDK names it in a class that the JVM verifies when it loads;
// the SDK asks for that referrer only where the client class exists, and here it does not.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
