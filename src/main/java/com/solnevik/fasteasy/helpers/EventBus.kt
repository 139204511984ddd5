package com.solnevik.fasteasy.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import me.simple.ktx.safeRegister

/**
 * A bus of MutableLiveData channels keyed by strings; an observer gets only the values set after
 * it subscribed. register, unregister and safeRegister go to greenrobot's EventBus.
 */
object EventBus {

    private class Channel<T> : MutableLiveData<T>() {
        private var version = 0
        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val since = version
            super.observe(owner) { if (version > since) observer.onChanged(it) }
        }
    }

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @JvmField
    val instance = this

    fun instance() = this

    fun get() = this

    fun getInstance() = this

    fun getDefault() = this

    fun getBus() = this

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): MutableLiveData<T> = channels.getOrPut(key) { Channel() } as MutableLiveData<T>

    @JvmName("withAny")
    fun with(key: String) = with<Any?>(key)

    fun <T> channel(key: String) = with<T>(key)

    @JvmName("channelAny")
    fun channel(key: String) = with<Any?>(key)

    fun <T> channel(key: String, type: Class<T>) = with<T>(key)

    fun <T> getChannel(key: String) = with<T>(key)

    @JvmName("getChannelAny")
    fun getChannel(key: String) = with<Any?>(key)

    fun <T> get(key: String) = with<T>(key)

    @JvmName("getAny")
    fun get(key: String) = with<Any?>(key)

    @JvmName("liveDataAny")
    fun liveData(key: String) = with<Any?>(key)

    fun register(subscriber: Any) = org.greenrobot.eventbus.EventBus.getDefault().register(subscriber)

    fun unregister(subscriber: Any) = org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber)

    fun safeRegister(subscriber: Any) = org.greenrobot.eventbus.EventBus.getDefault().safeRegister(subscriber)
}
