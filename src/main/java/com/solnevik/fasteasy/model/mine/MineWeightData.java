package com.solnevik.fasteasy.model.mine;

import com.solnevik.fasteasy.model.resp.Weight;

import t5.e_2;

/**
 * Weight card with view type 2. weight is null until setWeight is called.
 */
public final class MineWeightData extends MineBaseImpl {

    @e_2
    private Weight weight;
    private int itemType = 2;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @e_2
    public final Weight getWeight() {
        return this.weight;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setWeight(@e_2 Weight weight) {
        this.weight = weight;
    }
}
