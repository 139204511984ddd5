/*
 * Holds one fast's start, finish, title, mood and interval as integers.
 */
package com.solnevik.fasteasy.model.resp

data class FastData(
    var finish_time: String?,
    var start_time: String?,
    var title: String?,
    var interval_hours: Int?,
    var mood: Int?,
    var interval_mins: Int?,
)
