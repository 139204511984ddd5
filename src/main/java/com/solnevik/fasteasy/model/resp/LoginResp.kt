/*
 * Holds the login result: an access token, a nickname, a status code, and VIP, binding and visitor
 * flags.
 */
package com.solnevik.fasteasy.model.resp

data class LoginResp(
    val access_token: String?,
    val nickname: String?,
    val user_status: Int?,
    val vip_status:Boolean?,
    val is_band:Boolean?, //是否绑定第三方账号
    val is_visitor:Boolean? //是否是游客
)
