/*
 * Wraps CreateFastingPlanData, and postEvent sends this instance to subscribers on the default
 * EventBus.
 */
package com.solnevik.fasteasy.model.event

import com.solnevik.fasteasy.model.CreateFastingPlanData
import org.greenrobot.eventbus.EventBus

class CreateFastingPlanEvent(val event: CreateFastingPlanData) {
    fun postEvent() {
        EventBus.getDefault().post(this)
    }
}
