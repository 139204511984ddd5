/*
 * Holds one fasting span as a start and end timestamp.
 */
package com.solnevik.fasteasy.model

data class FastBean(
    val startTime:Long,
    val endTime:Long,
)
