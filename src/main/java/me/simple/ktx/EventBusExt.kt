package me.simple.ktx

import org.greenrobot.eventbus.EventBus

/**
 * Registers subscriber unless it is registered already.
 */
fun EventBus.safeRegister(subscriber: Any) {
    if (!isRegistered(subscriber)) register(subscriber)
}
