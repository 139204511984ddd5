/*
 * Starts coroutines tied either to a lifecycle owner or to a given scope, sending uncaught
 * failures to NetManager.handleError by default. launchOnLifecycle launches in lifecycleScope
 * through OnDestroyLifecycleObserver and registers that observer so the job is cancelled on
 * ON_DESTROY.
 */
package com.solnevik.fasteasy.ktxs

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.solnevik.fasteasy.net.NetManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * [LifecycleOwner] 启动协程
 */
fun LifecycleOwner.launchOnLifecycle(
    context: CoroutineContext = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            NetManager.handleError(exception)
        }
    },
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) {
    // The observer calls launch in its constructor, so the coroutine is launched here, before
    // addObserver; the observer only adds cancellation on destroy.
    val observer = OnDestroyLifecycleObserver(lifecycleScope, context, start, block)
    lifecycle.addObserver(observer)
}

/**
 * [CoroutineScope] 启动协程
 */
fun CoroutineScope.launchInScope(
    context: CoroutineContext = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            NetManager.handleError(exception)
        }
    },
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) {
    // Passing any context replaces the default handler, so failures then go to whatever handler
    // that context holds.
    launch(context, start, block)
}
