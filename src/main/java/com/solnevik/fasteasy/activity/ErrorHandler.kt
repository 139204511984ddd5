/*
 * Handles errors thrown in the edit coroutine by passing them to NetManager and dismissing the
 * activity's loading dialog.
 */
package com.solnevik.fasteasy.activity

import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.CoroutineExceptionHandler
import me.simple.nm.DialogHost
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Keyed by CoroutineExceptionHandler, so a launch with this element routes its failures here.
 */
internal class ErrorHandler(private val activity: EditFastingActivity) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetManager.instance.handleError(exception)
        DialogHost.dismissDialog(activity)
    }
}
