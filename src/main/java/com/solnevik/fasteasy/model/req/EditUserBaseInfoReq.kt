package com.solnevik.fasteasy.model.req

/**
 * Height and weights come in both metric and imperial fields, and every field defaults to an empty
 * string, never null.
 */
data class EditUserBaseInfoReq(
    var desired_goal: String = "",           // 目标
    var sex: String = "",
    var stature_cm: String = "",             // 身高 cm
    var stature_ft: String = "",             // 身高 ft
    var target_weight_kg: String = "",       // 目标体重 kg
    var target_weight_lb: String = "",       // 目标体重 lb
    var age: String = "",
    var cur_weight_kg: String = "",          // 当前体重
    var cur_weight_lb: String = ""         // 当前体重
)
