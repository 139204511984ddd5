/*
 * A signal with no data, posted on the default EventBus, so subscribers react to its type alone.
 */
package com.solnevik.fasteasy.model.event;

import org.greenrobot.eventbus.EventBus;

public final class RefreshHomeFastingEvent {
    public final void postEvent() {
        EventBus.getDefault().post(this);
    }
}
