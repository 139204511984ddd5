/*
 * One fast entry with id, times, status, mood and title; intervals are strings.
 */
package com.solnevik.fasteasy.model.resp

data class FastRecord(
    var end: String?,
    var interval_hours: String?,
    var interval_mins: String?,
    var mood: Int?,
    var id: Int?,
    var start: String?,
    var fast_status: Boolean?,
    var title: String?
)
