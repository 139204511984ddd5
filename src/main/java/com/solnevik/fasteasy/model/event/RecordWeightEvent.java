/*
 * Carries one weight entry in both kilograms and pounds and posts itself on the default EventBus.
 */
package com.solnevik.fasteasy.model.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 录入体重
 */
public final class RecordWeightEvent {


    /**
     * Both values are stored as given and never converted, so the caller keeps them in step.
     */
    private final float weightKg, weightLb;

    public RecordWeightEvent(float weightKg, float weightLb) {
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
