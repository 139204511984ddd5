/*
 * Registers an owner with EventBus when the observed lifecycle is created and unregisters it on
 * destroy. Each handler checks isRegistered first, so an owner already registered is not
 * registered again and one not registered is not unregistered.
 */
package me.simple.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import org.greenrobot.eventbus.EventBus

class OnCreateLifecycleObserver<T>(
  private val eventBus: EventBus,
  private val owner: T
) : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    if (eventBus.isRegistered(owner)) return
    eventBus.register(owner)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    if (!eventBus.isRegistered(owner)) return
    eventBus.unregister(owner)
  }

}
