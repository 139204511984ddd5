package com.solnevik.fasteasy.helpers

import android.util.Log

// Only info messages reach the log; the other levels are no-ops.
object Logger {
    private const val TAG = "Fast"
    fun logD(msg: String) {
    }

    fun logDebug(msg: String,tag:String = TAG) {
    }

    /**
     * Every info message goes out under TAG. No caller tag is taken.
     */
    fun logInfo(msg: String) {
        Log.i(TAG, msg)
    }

    fun logE(msg: String) {
    }

    fun logError(msg: String, tag: String = TAG) {
    }

    fun logErrorTagged(msg: String, tag: String) = logError(msg, tag)

    fun logDebugTagged(msg: String, tag: String) = logDebug(msg, tag)
}
