package com.solnevik.fasteasy.model.mine;

import com.solnevik.fasteasy.model.resp.LatelyFast;

import t5.e_2;

/**
 * Recent-fast card with view type 1. lately_fast is null until setLately_fast is called.
 */
public final class MineRecentFastingData extends MineBaseImpl {

    @e_2
    private LatelyFast lately_fast;
    private int itemType = 1;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @e_2
    public final LatelyFast getLately_fast() {
        return this.lately_fast;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setLately_fast(@e_2 LatelyFast lately_fast) {
        this.lately_fast = lately_fast;
    }
}
