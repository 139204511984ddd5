/*
 * Holds a fast's start and finish times and its duration in hours and minutes.
 */
package com.solnevik.fasteasy.model.resp

data class FastResUlt(
    var finish_time: String?,
    var start_time: String?,
    var interval_hours: Int?,
    var interval_mins: Int?
)
