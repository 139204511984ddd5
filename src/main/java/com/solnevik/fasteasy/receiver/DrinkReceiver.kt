/*
 * Receives a broadcast, logs it, and reposts the DrinkEvent carried in its "data" extra.
 */
package com.solnevik.fasteasy.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solnevik.fasteasy.helpers.Logger
import com.solnevik.fasteasy.model.event.DrinkEvent

class DrinkReceiver :BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent) {
        Logger.logErrorTagged("DrinkReceiver","DrinkReceiver")
        // Senders must put a DrinkEvent under "data"; this non-null cast throws otherwise.
        val data = intent.getSerializableExtra("data") as DrinkEvent

        data.postEvent()
    }
}
