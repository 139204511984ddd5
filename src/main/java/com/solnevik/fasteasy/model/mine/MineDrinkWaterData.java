package com.solnevik.fasteasy.model.mine;

import com.solnevik.fasteasy.model.resp.Drink;

import t5.e_2;

/**
 * Drink-water card with view type 4. drink stays null until setDrink is called.
 */
public final class MineDrinkWaterData extends MineBaseImpl {

    @e_2
    private Drink drink;
    private int itemType = 4;

    @e_2
    public final Drink getDrink() {
        return this.drink;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final void setDrink(@e_2 Drink drink) {
        this.drink = drink;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
