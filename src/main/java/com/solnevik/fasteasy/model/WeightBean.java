/*
 * Holds one weight reading with its day and month labels and a pair of float coordinates, all set
 * and read through plain accessors. The strings may be null and start null, and the weight and
 * both coordinates start at 0 until set.
 */
package com.solnevik.fasteasy.model;

import org.jetbrains.annotations.Nullable;

public final class WeightBean {
    private @Nullable String day;
    private @Nullable String dayStr;
    /**
     * No unit is fixed here. getWeight returns whatever value the setter last received.
     */
    private float weight;

    private @Nullable String month;

    private float x;
    private float y;


    public final @Nullable String getDay() {
        return day;
    }

    public final @Nullable String getDayStr() {
        return dayStr;
    }

    public final float getWeight() {
        return weight;
    }

    public final @Nullable String getMonth() {
        return month;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final void setDay(@Nullable String day) {
        this.day = day;
    }

    /**
     * Sets dayStr, not day.
     */
    public final void setDayStr(@Nullable String dayStr) {
        this.dayStr = dayStr;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }

    public final void setMonth(@Nullable String month) {
        this.month = month;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final void setY(float y) {
        this.y = y;
    }
}
