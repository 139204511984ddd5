/*
 * Groups lists of dated entries by body part, and every part uses the Arm entry type.
 */
package com.solnevik.fasteasy.model.resp

data class BodyMeasureResp(
    var arm: List<Arm>?,
    var bust: List<Arm>?,
    var calf: List<Arm>?,
    var hipline: List<Arm>?,
    var thigh: List<Arm>?,
    var waist: List<Arm>?,
)
