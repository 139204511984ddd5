/*
 * Carries the id of a fasting record to delete and posts itself on the default EventBus to every
 * subscriber of this type.
 */
package com.solnevik.fasteasy.model.event;

import org.greenrobot.eventbus.EventBus;

public final class DeleteFastingEvent {
    private final int fastId;

    public DeleteFastingEvent(int fastId) {
        this.fastId = fastId;
    }

    public final int getFastId() {
        return fastId;
    }

    public final void postEvent() {
        EventBus.getDefault().post(this);
    }
}
