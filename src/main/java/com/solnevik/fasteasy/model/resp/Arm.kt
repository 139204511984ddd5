/*
 * Holds one day's body measurement in two units, with a status flag and month.
 */
package com.solnevik.fasteasy.model.resp

data class Arm(
    var datas: BodyRecordData?,
    var day: String?,
    var dataStatus: Boolean?,
    var month: String?,
)
