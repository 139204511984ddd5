/*
 * Carries an integer drink target and posts itself on the default EventBus to subscribers of this
 * event type.
 */
package com.solnevik.fasteasy.model.event;

import org.greenrobot.eventbus.EventBus;

public final class DrinkTargetEvent {
    private final int target;

    public DrinkTargetEvent(int target) {
        this.target = target;
    }

    public final int getTarget() {
        return target;
    }

    public final void postEvent() {
        EventBus.getDefault().post(this);
    }
}
