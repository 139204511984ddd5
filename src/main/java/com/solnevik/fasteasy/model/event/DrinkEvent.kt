/*
 * Carries a target drink amount, a day string and an added amount; it is Serializable and is
 * posted through the default EventBus.
 */
package com.solnevik.fasteasy.model.event

import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class DrinkEvent(val targetDrink: Int, val dayStr: String, val addDrink: Int) :
    Serializable {

    fun postEvent() {
        EventBus.getDefault().post(this)
    }
}
