/*
 * Ties BusUtils registration of the target to the observed lifecycle: it registers on ON_CREATE
 * and unregisters on ON_DESTROY, logging each under TAG. Adding it after creation still registers,
 * because the lifecycle replays ON_CREATE to new observers.
 */
package com.solnevik.fasteasy.ktxs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.BusUtils
import com.solnevik.fasteasy.helpers.Logger

class OnCreateLifecycleObserver(private val target: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // All other events are ignored.
            Lifecycle.Event.ON_CREATE -> handleCreate()
            Lifecycle.Event.ON_DESTROY -> handleDestroy()
            else -> {

            }
        }
    }

    private fun handleCreate() {
        // busUtil注册
        BusUtils.register(target)
        Logger.logDebugTagged("onCreate", TAG)
    }

    private fun handleDestroy() {
        BusUtils.unregister(target)
        Logger.logDebugTagged("onDestroy", TAG)
    }

    companion object {
        private const val TAG = "BusUtilKtx"
    }

}
