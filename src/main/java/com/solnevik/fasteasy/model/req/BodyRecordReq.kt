/*
 * Holds one day's body record: a day string, an optional status list and paired _cm/_ft values for
 * six body parts.
 */
package com.solnevik.fasteasy.model.req

import com.solnevik.fasteasy.model.resp.BodyStatusResp

data class BodyRecordReq(
    var day: String = "",
    var body_status: List<BodyStatusResp>? = null,
    var bust_cm: Float? = 0f,
    var bust_ft: Float? = 0f,
    var hipline_cm: Float? = 0f,
    var hipline_ft: Float? = 0f,
    var waist_cm: Float? = 0f,
    var waist_ft: Float? = 0f,
    var arm_cm: Float? = 0f,
    var arm_ft: Float? = 0f,
    var thigh_cm: Float? = 0f,
    var thigh_ft: Float? = 0f,
    var calf_cm: Float? = 0f,
    var calf_ft: Float? = 0f
)
