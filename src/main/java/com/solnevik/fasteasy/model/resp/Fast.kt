/*
 * Mutable holder for a fast's times, status, mood, title and running totals.
 */
package com.solnevik.fasteasy.model.resp

/**
 * Every property is nullable, so an absent value is simply null.
 */
data class Fast(
    var end: String?,
    var fast_times: Int?,
    var interval_hours: String?,
    var fast_status: Boolean?,
    var interval_mins: String?,
    var max_fast_time: Int?,
    var mood: Int?,
    var start: String?,
    var title: String?,
    var total_fast_day: Int?,
    var total_hours: Int?
)
