/*
 * Carries a nullable FastingRecordList page and three integer position values under item type 7.
 * Callers store the values and read them back unchanged. No setter checks one value against
 * another, and each field changes only through its own setter. mutativePosition, rvMutativeOffset
 * and scrollDx all start at zero.
 */
package com.solnevik.fasteasy.model.mine;

import com.solnevik.fasteasy.model.resp.FastingRecordList;

import org.jetbrains.annotations.Nullable;

public final class MineFastingRecordsData extends MineBaseImpl {

    private int mutativePosition;
    private int rvMutativeOffset;
    private int scrollDx;
    @Nullable
    private FastingRecordList recordData;
    /**
     * Starts true, so a fresh instance reports more records until a caller sets it false.
     */
    private boolean hasMore = true;
    private int itemType = 7;

    public final boolean getHasMore() {
        return this.hasMore;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final int getMutativePosition() {
        return this.mutativePosition;
    }

    @Nullable
    public final FastingRecordList getRecordData() {
        return this.recordData;
    }

    public final int getRvMutativeOffset() {
        return this.rvMutativeOffset;
    }

    public final int getScrollDx() {
        return this.scrollDx;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setMutativePosition(int mutativePosition) {
        this.mutativePosition = mutativePosition;
    }

    public final void setRecordData(@Nullable FastingRecordList recordData) {
        this.recordData = recordData;
    }

    public final void setRvMutativeOffset(int rvMutativeOffset) {
        this.rvMutativeOffset = rvMutativeOffset;
    }

    public final void setScrollDx(int scrollDx) {
        this.scrollDx = scrollDx;
    }
}
