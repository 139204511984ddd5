/*
 * Carries a weight in both kilograms and pounds and posts itself on the default EventBus.
 */
package com.solnevik.fasteasy.model.event;

import org.greenrobot.eventbus.EventBus;

public final class WeightEvent {
    /**
     * The two values are stored exactly as passed, with no conversion between them, so the caller
     * keeps them consistent.
     */
    private final float weightKg;
    private final float weightLb;

    public WeightEvent(float weightKg, float weightLb) {
        this.weightKg = weightKg;
        this.weightLb = weightLb;
    }

    public final float getWeightKg() {
        return weightKg;
    }

    public final float getWeightLb() {
        return weightLb;
    }

    public final void postEvent() {
        EventBus.getDefault().post(this);
    }
}
