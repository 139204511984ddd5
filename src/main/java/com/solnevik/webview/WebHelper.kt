package com.solnevik.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Links whose scheme has a registered handler are not loaded by a WebComponent: the handler
 * activity is started with the link as its data.
 */
object WebHelper {
    private val handlers = HashMap<String, Class<out Activity>>()

    fun registerHandler(scheme: String, activity: Class<out Activity>) {
        handlers[scheme] = activity
    }

    fun handle(context: Context, uri: Uri): Boolean {
        val activity = handlers[uri.scheme] ?: return false
        context.startActivity(Intent(context, activity).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }
}
