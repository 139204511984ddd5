/*
 * Holds one user's profile as a data class whose properties are all nullable and mutable, so any
 * field may be absent or changed after construction; weights and stature appear in both metric and
 * imperial pairs.
 */
package com.solnevik.fasteasy.model.resp

/**
 * The deprecation gives no replacement, so the compiler only warns at each use site.
 */
@Deprecated("")
data class UserConfigResp(
    var account_id: Int?,
    var age: Int?,
    var birthday: String?,
    var complet_weeks: Int?,
    var created_time: String?,
    var cur_weight_kg: Float?,
    var cur_weight_lb: Float?,
    var deleted_time: String?,
    var desired_goal: Int?,
    var dietary_habit: Int?,
    var dietary_times: Int?,
    var disease: Int?,
    var exercise_amount: Int?,
    var exercise_habit: Int?,
    var extra_goal: Int?,
    var health_issue: Int?,
    var nickname: String?,
    var pregnant: Int?,
    var sex: Int?,
    var stature_cm: Float?,
    var stature_ft: Float?,
    var take_medicine: Int?,
    var target_weight_kg: Float?,
    var target_weight_lb: Float?,
    var tried_fast: Int?,
    var unit_type: Int?,
    var updated_time: String?,
    var weight_kg: Float?,
    var weight_lb: Float?,
    var weight_per_week_kg: Float?,
    var weight_per_week_lb: Float?,
    var is_vip: Boolean?,
    var work_plan: Int?,
)
