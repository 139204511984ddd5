/*
 * Holds weight-goal figures, with each weight in both kilograms and pounds, plus week counts and a
 * goal text.
 */
package com.solnevik.fasteasy.model.resp

/**
 * All properties are nullable and mutable, so callers must handle missing values.
 */
data class WeightTarget(
    var change_weight_kg: Float?,
    var change_weight_lb: Float?,
    var complet_weeks: Int?,
    var cur_weight_kg: Float?,
    var cur_weight_lb: Float?,
    var desired_goal: Float?,
    var fast_level: Float?,
    var target_weight_kg: Float?,
    var target_weight_lb: Float?,
    var weeks: Int?,
    var weight_kg: Float?,
    var weight_lb: Float?,
    var desired_goal_text: String?,
    var weight_per_week_kg: Float?,
    var weight_per_week_lb: Float?
)
