package com.solnevik.fasteasy.model.mine;

import com.solnevik.fasteasy.model.resp.Fast;

import t5.e_2;

/**
 * Top total card. itemType has no initial value, so it is 0 unless set.
 */
public final class MineTopTotalData extends MineBaseImpl {
    @e_2
    private Fast fast;
    private int itemType;

    @e_2
    public final Fast getFast() {
        return this.fast;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final void setFast(@e_2 Fast fast) {
        this.fast = fast;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
