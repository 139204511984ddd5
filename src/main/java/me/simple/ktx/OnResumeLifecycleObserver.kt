/*
 * Keeps an owner registered with EventBus only between resume and pause, so it gets events only
 * while the observed lifecycle is resumed. Checking isRegistered first means a repeated event
 * leaves the registration as it is.
 */
package me.simple.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import org.greenrobot.eventbus.EventBus

class OnResumeLifecycleObserver<T>(
  private val eventBus: EventBus,
  private val owner: T
) : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    if (!eventBus.isRegistered(owner)) return
    eventBus.unregister(owner)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    if (eventBus.isRegistered(owner)) return
    eventBus.register(owner)
  }

}
