package com.solnevik.fasteasy.web

import android.app.Activity
import android.os.Bundle
import com.solnevik.fasteasy.activity.MainActivity
import com.solnevik.fasteasy.activity.SubscribeActivity

/**
 * Opens the app screen a web page's "protocol" link names (protocol://subscribe?from=…,
 * protocol://main), then closes; other links open nothing.
 */
class ProtocolActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        when (uri?.host) {
            "subscribe" -> SubscribeActivity.launch(this, uri.getQueryParameter("from") ?: "web", 1)
            "main" -> MainActivity.start(this)
        }
        finish()
    }
}
