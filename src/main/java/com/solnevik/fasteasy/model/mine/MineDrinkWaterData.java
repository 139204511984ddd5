/*
 * Holds one nullable Drink for an entry tagged with item type 4. getItemType returns whatever
 * setItemType last stored, so a caller can retag the entry.
 */
package com.solnevik.fasteasy.model.mine;

import com.solnevik.fasteasy.model.resp.Drink;

import org.jetbrains.annotations.Nullable;

public final class MineDrinkWaterData extends MineBaseImpl {

    @Nullable
    private Drink drink;
    private int itemType = 4;

    @Nullable
    public final Drink getDrink() {
        return this.drink;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final void setDrink(@Nullable Drink drink) {
        this.drink = drink;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
