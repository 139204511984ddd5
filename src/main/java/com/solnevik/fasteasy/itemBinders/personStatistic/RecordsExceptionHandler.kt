/*
 * Coroutine exception handler that passes any uncaught exception from the records-paging coroutine
 * to NetManager.handleError; getMoreRecord installs it on each launch.
 */
package com.solnevik.fasteasy.itemBinders.personStatistic

import com.solnevik.fasteasy.net.NetManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RecordsExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NetManager.handleError(exception)
    }
}
