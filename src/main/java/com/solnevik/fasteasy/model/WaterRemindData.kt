/*
 * A water-reminder schedule: start and end time strings plus an interval.
 */
package com.solnevik.fasteasy.model

data class WaterRemindData(
        var startTime: String,
        var endTime: String,
        var interval: Float
)
