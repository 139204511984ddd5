/*
 * Wraps a BodyRecordReq so that postEvent can deliver it through the default EventBus.
 */
package com.solnevik.fasteasy.model.event

import com.solnevik.fasteasy.model.req.BodyRecordReq
import org.greenrobot.eventbus.EventBus

class BodyMeasureUpdateEvent(val params: BodyRecordReq) {
    fun postEvent() {
        EventBus.getDefault().post(this)
    }
}
