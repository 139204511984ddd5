package com.solnevik.fasteasy.model.mine;

import com.solnevik.fasteasy.model.resp.Drink;

import t5.e_2;

/**
 * Step card with view type 5. The step data reuses the Drink type.
 */
public final class MineStepTrackerData extends MineBaseImpl {

    @e_2
    private Drink walk;
    private int itemType = 5;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @e_2
    public final Drink getWalk() {
        return this.walk;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setWalk(@e_2 Drink walk) {
        this.walk = walk;
    }
}
