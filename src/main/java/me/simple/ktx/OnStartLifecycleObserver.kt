/*
 * Registers an owner with EventBus on start and unregisters it on stop, so it receives events only
 * while the observed lifecycle is started. The isRegistered checks keep a repeated event from
 * registering or unregistering twice.
 */
package me.simple.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import org.greenrobot.eventbus.EventBus

class OnStartLifecycleObserver<T>(
  private val eventBus: EventBus,
  private val owner: T
) : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    if (eventBus.isRegistered(owner)) return
    eventBus.register(owner)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop() {
    if (!eventBus.isRegistered(owner)) return
    eventBus.unregister(owner)
  }

}
