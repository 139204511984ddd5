/*
 * Holds one water-intake entry for an account: cup volume, day and creation time.
 */
package com.solnevik.fasteasy.model.resp

data class Log(
    var account_id: Int?,
    var created_time: String?,
    var cup_volume: Int?, //本次喝水量
    var day: Int?, //时间戳
    var id: Int?
)
