/*
 * Handles exceptions from the save coroutine: passes the error to NetManager.handleError and
 * dismisses the activity's loading dialog so it does not stay on screen.
 */
package com.solnevik.fasteasy.activity

import com.solnevik.fasteasy.net.NetManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SaveStateExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val activity: BodyRecordActivity
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetManager.handleError(exception)
        activity.dismissLoading()
    }


}
