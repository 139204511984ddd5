/*
 * Wraps a FastingOrEatingResp, and postEvent publishes this instance through the default EventBus.
 */
package com.solnevik.fasteasy.model.event

import com.solnevik.fasteasy.model.resp.FastingOrEatingResp
import org.greenrobot.eventbus.EventBus

class FastOrEatEvent(val event: FastingOrEatingResp) {
    fun postEvent() {
        EventBus.getDefault().post(this)
    }
}
