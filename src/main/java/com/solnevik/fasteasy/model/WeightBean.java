package com.solnevik.fasteasy.model;

import annotations.Nullable2;

/**
 * Plain holder. Strings may be null, and the floats read 0 until set.
 */
public final class WeightBean {
    private @Nullable2 String day;
    private @Nullable2 String dayStr;
    private float weight;

    private @Nullable2 String month;

    private float x;
    private float y;


    public final @Nullable2 String getDay() {
        return day;
    }

    public final @Nullable2 String getDayStr() {
        return dayStr;
    }

    public final float getWeight() {
        return weight;
    }

    public final @Nullable2 String getMonth() {
        return month;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final void setDay(@Nullable2 String day) {
        this.day = day;
    }

    /**
     * The parameter is named day but it sets dayStr, not day.
     */
    public final void setDayStr(@Nullable2 String day) {
        this.dayStr = day;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }

    public final void setMonth(@Nullable2 String month) {
        this.month = month;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final void setY(float y) {
        this.y = y;
    }
}
