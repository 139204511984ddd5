package com.solnevik.fasteasy.model.mine;

import t5.e_2;

/**
 * BMI card for the mine page. Its view type is 3 unless setItemType changes it.
 */
public final class MineBmiData extends MineBaseImpl {

    @e_2
    private Float stature_cm;
    @e_2
    private Float stature_ft;
    private float bmi;
    private int itemType = 3;

    /**
     * Both heights start at 0 rather than null. The setters still accept null.
     */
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

    @e_2
    public final Float getStature_cm() {
        return this.stature_cm;
    }

    @e_2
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

    public final void setStature_cm(@e_2 Float stature_cm) {
        this.stature_cm = stature_cm;
    }

    public final void setStature_ft(@e_2 Float stature_ft) {
        this.stature_ft = stature_ft;
    }
}
