/*
 * Launches a coroutine in the given lifecycle scope as soon as it is constructed, and cancels that
 * job when the observed owner reaches ON_DESTROY. The remaining callbacks only defer to the
 * defaults.
 */
package com.solnevik.fasteasy.ktxs

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.solnevik.fasteasy.helpers.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnDestroyLifecycleObserver(
    scope: LifecycleCoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) : DefaultLifecycleObserver {
    // 开启协程
    private val job: Job? = scope.launch(
        context,
        start,
        block
    )

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Logger.logDebug("mJob.cancel")
        // The job is never null because launch always returns one, so this always cancels;
        // cancelling a job that has already finished has no effect.
        job?.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

}
