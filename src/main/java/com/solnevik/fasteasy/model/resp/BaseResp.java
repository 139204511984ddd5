/*
 * Wraps a server reply as an integer status, a message and a typed payload, with helpers that read
 * the outcome from the status. Only status 1 counts as success, and isFailure also treats a null
 * payload as failure.
 */
package com.solnevik.fasteasy.model.resp;

import org.jetbrains.annotations.Nullable;

public class BaseResp<T> {
    /**
     * Starts at 0, so an unset response is neither successful nor 10001.
     */
    private int status;
    @Nullable
    private String msg = "";
    @Nullable
    private T data;

    @Nullable
    public final T getData() {
        return this.data;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    //接口请求成功
    public boolean isSuccessful() {
        return this.status == 1;
    }

    //接口失败，或者数据为空
    public boolean isFailure() {
        // For example, status 1 with data null gives isDefeated false but dataIsNull true, so
        // isFailure is true.
        return this.isDefeated() || this.dataIsNull();
    }

    //接口失败
    public boolean isDefeated() {
        return !this.isSuccessful();
    }

    //数据为空
    public boolean dataIsNull() {
        return this.data == null;
    }

    //当前用户是否有开始断食记录
    public boolean fastingHasRecord() {
        // Because 10001 is not 1, a reply with this status also reports isDefeated and isFailure
        // as true.
        return this.status == 10001;
    }
}
