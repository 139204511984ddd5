/*
 * Holds one drinking-volume response; every field, including the log list, is nullable.
 */
package com.solnevik.fasteasy.model.resp

data class DrinkDataResp(
    var account_id: Int?,
    var cup_volume: Int?,
    var is_customize:Int?,
    var default_cup_volume: Int?,
    var log: List<Log>?,
    var total_volume: Int?,
    var volume: Int?
)
