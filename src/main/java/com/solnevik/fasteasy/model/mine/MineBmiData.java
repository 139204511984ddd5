/*
 * Holds a BMI value and a stature in two units for one entry tagged with item type 3. The
 * constructor starts both statures at zero rather than null, so the getters return null only after
 * a setter is given null. bmi stays zero until setBmi is called.
 */
package com.solnevik.fasteasy.model.mine;

import org.jetbrains.annotations.Nullable;

public final class MineBmiData extends MineBaseImpl {

    @Nullable
    private Float stature_cm;
    @Nullable
    private Float stature_ft;
    private float bmi;
    private int itemType = 3;

    public MineBmiData() {
        this.stature_cm = 0.0F;
        this.stature_ft = 0.0F;
    }

    public final float getBmi() {
        return this.bmi;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Nullable
    public final Float getStature_cm() {
        return this.stature_cm;
    }

    @Nullable
    public final Float getStature_ft() {
        return this.stature_ft;
    }

    public final void setBmi(float bmi) {
        this.bmi = bmi;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setStature_cm(@Nullable Float stature_cm) {
        this.stature_cm = stature_cm;
    }

    public final void setStature_ft(@Nullable Float stature_ft) {
        this.stature_ft = stature_ft;
    }
}
