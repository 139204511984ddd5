/*
 * Holds one nullable LatelyFast under item type 1. The value stays null until setLately_fast is
 * called, so readers must handle null. The item type accessors override the parent's and use this
 * class's own field.
 */
package com.solnevik.fasteasy.model.mine;

import com.solnevik.fasteasy.model.resp.LatelyFast;

import org.jetbrains.annotations.Nullable;

public final class MineRecentFastingData extends MineBaseImpl {

    @Nullable
    private LatelyFast lately_fast;
    private int itemType = 1;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Nullable
    public final LatelyFast getLately_fast() {
        return this.lately_fast;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setLately_fast(@Nullable LatelyFast lately_fast) {
        this.lately_fast = lately_fast;
    }
}
