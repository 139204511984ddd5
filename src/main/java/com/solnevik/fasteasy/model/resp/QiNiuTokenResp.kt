/*
 * Holds a domain, expiration and token, each of them nullable.
 */
package com.solnevik.fasteasy.model.resp

data class QiNiuTokenResp(
    val domain: String?,
    val expiration: Int?,
    val token: String?
)
