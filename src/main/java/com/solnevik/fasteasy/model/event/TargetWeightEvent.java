/*
 * Carries a target weight in both kilograms and pounds and posts itself on the default EventBus.
 */
package com.solnevik.fasteasy.model.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置目标体重
 */
public final class TargetWeightEvent {

    /**
     * Both values are stored as given and never converted, so the caller keeps them in step.
     */
    private final float weightKg, weightLb;

    public TargetWeightEvent(float weightKg, float weightLb) {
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
