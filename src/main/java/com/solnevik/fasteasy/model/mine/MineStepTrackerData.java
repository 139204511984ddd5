/*
 * Holds one nullable value of type Drink, in a field named walk, under item type 5.
 * MineDrinkWaterData uses the same Drink type under tag 4.
 */
package com.solnevik.fasteasy.model.mine;

import com.solnevik.fasteasy.model.resp.Drink;

import org.jetbrains.annotations.Nullable;

public final class MineStepTrackerData extends MineBaseImpl {

    @Nullable
    private Drink walk;
    private int itemType = 5;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Nullable
    public final Drink getWalk() {
        return this.walk;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setWalk(@Nullable Drink walk) {
        this.walk = walk;
    }
}
