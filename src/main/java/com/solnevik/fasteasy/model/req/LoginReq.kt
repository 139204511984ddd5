/*
 * Carries four login text fields, all non-null, so a caller must supply each one.
 */
package com.solnevik.fasteasy.model.req

data class LoginReq(
    val google_account: String,
    val Did: String,
    val email: String,
    val appsflyer_id: String
)
