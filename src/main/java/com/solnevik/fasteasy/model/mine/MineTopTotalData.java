/*
 * Holds one nullable Fast. Unlike the other entries here, itemType has no initializer, so it reads
 * 0 until setItemType is called.
 */
package com.solnevik.fasteasy.model.mine;

import com.solnevik.fasteasy.model.resp.Fast;

import org.jetbrains.annotations.Nullable;

public final class MineTopTotalData extends MineBaseImpl {
    @Nullable
    private Fast fast;
    private int itemType;

    @Nullable
    public final Fast getFast() {
        return this.fast;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final void setFast(@Nullable Fast fast) {
        this.fast = fast;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
