/*
 * Holds a mood number with status and time strings, and each field defaults to null.
 */
package com.solnevik.fasteasy.model.resp

data class BodyStatusResp(
    var mood: Int? = null,
    var status: String? = null,
    var time: String? = null
)
