/*
 * Carries a list of BodyStatusResp, and postEvent publishes it on the default EventBus.
 */
package com.solnevik.fasteasy.model.event

import com.solnevik.fasteasy.model.resp.BodyStatusResp
import org.greenrobot.eventbus.EventBus

class AddNewBodyStateEvent(val data: List<BodyStatusResp>) {
    fun postEvent() {
        EventBus.getDefault().post(this)
    }
}
