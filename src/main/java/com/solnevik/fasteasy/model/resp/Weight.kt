/*
 * Holds weight readings in both kilograms and pounds, with month and week lists that share the
 * Month type; every field except selectMonth is nullable.
 */
package com.solnevik.fasteasy.model.resp

data class Weight(
    var change_weight_kg: Float?,
    var change_weight_lb: Float?,
    var cur_weight_kg: Float?,
    var selectMonth: Boolean = false,
    var cur_weight_lb: Float?,
    var list_month: List<Month>?,
    var list_week: List<Month>?,
    var target_weight_kg: Float?,
    var target_weight_lb: Float?,
    var weight_kg: Float?,
    var weight_lb: Float?,
    var month: String?
)
