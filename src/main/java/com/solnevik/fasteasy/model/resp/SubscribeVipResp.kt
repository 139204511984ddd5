/*
 * Response carrying one non-null flag that says whether the user is a VIP.
 */
package com.solnevik.fasteasy.model.resp

data class SubscribeVipResp(
    /**
     * true:是vip
     */
    val is_vip: Boolean,
)
