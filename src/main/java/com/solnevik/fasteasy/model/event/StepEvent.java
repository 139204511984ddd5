/*
 * Carries a target step count and posts itself on the default EventBus, reaching subscribers
 * registered for StepEvent.
 */
package com.solnevik.fasteasy.model.event;

import org.greenrobot.eventbus.EventBus;

public final class StepEvent {
    private final int targetSteps;

    public StepEvent(int targetSteps) {
        this.targetSteps = targetSteps;
    }

    public final int getTargetSteps() {
        return targetSteps;
    }

    public final void postEvent() {
        EventBus.getDefault().post(this);
    }
}
