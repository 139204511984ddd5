/*
 * A signal with no data, posted on the default EventBus, where only its type matters.
 */
package com.solnevik.fasteasy.model.event;

import org.greenrobot.eventbus.EventBus;

public final class EditFastingEvent {
    public final void postEvent() {
        EventBus.getDefault().post(this);
    }
}
