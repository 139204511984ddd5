/*
 * Holds one nullable Weight under item type 2. The weight stays null until setWeight assigns it,
 * and getItemType returns whatever setItemType last stored.
 */
package com.solnevik.fasteasy.model.mine;

import com.solnevik.fasteasy.model.resp.Weight;

import org.jetbrains.annotations.Nullable;

public final class MineWeightData extends MineBaseImpl {

    @Nullable
    private Weight weight;
    private int itemType = 2;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Nullable
    public final Weight getWeight() {
        return this.weight;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }
}
