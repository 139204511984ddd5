/*
 * Holds weight figures, each given in both kilograms and pounds, plus goal and week fields; every
 * property is a nullable var.
 */
package com.solnevik.fasteasy.model.resp

data class WeightData(
    var change_weight_kg: Float?,
    var change_weight_lb: Float?,
    var complet_weeks: String?,
    var cur_weight_kg: Float?,
    var cur_weight_lb: Float?,
    var desired_goal: Int?,
    var desired_goal_text: String?,
    var fast_level: String?,
    var target_weight_kg: Float?,
    var target_weight_lb: Float?,
    var weeks: String?,
    var weight_kg: Float?,
    var weight_lb: Float?,
    var weight_per_week_kg: Float?,
    var weight_per_week_lb: Float?,
)
