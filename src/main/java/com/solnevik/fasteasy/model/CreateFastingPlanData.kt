/*
 * Carries one fasting plan's fields, with is_free set to -1 when omitted.
 */
package com.solnevik.fasteasy.model

data class CreateFastingPlanData(
    val title: String,
    val end_time: String,
    val hours: Int,
    val id: String,
    val is_first: Boolean,
    var is_free: Int?=-1,
    val start_time: String,
    val plan_type: Int,
    var status:Int?,
)
