/*
 * Collects a user's profile and questionnaire answers in mutable fields. Each text field starts as
 * an empty string and each multi-choice field as an empty mutable list, so an unanswered question
 * stays empty rather than null. Heights and weights are kept as text in both unit systems, next to
 * unit_type.
 */
package com.solnevik.fasteasy.model.req

class GuideReqData {
    // 昵称
    var nickname: String = ""

    // 期望
    var desired_goal: String = ""
    var extra_goal: String = ""

    // 是否试过断食
    var tried_fast: String = ""

    // 性别
    var sex: String = ""

    // 生日
    var birthday: String = ""

    // 身高cm
    var stature_cm: String = ""

    // 身高feet + inch
    var stature_ft: String = ""

    // 体重
    var weight_kg: String = ""

    // 体重
    var weight_lb: String = ""

    // 目标体重
    var target_weight_kg: String = ""

    // 目标体重
    var target_weight_lb: String = ""

    // 完成周期
    var complet_weeks: String = ""

    // 每周减重
    var weight_per_week_kg: String = ""

    // 每周减重
    var weight_per_week_lb: String = ""

    // 身体健康情况
    var health_issue: MutableList<String> = mutableListOf()

    // 一天三餐
    var dietary_times: String = ""

    // 饮食习惯
    var dietary_habit: MutableList<String> = mutableListOf()

    // 运动频率 多久一次
    var exercise_habit: String = ""

    // 每次运动时长
    var exercise_amount: String = ""

    var work_plan: String = ""
    var pregnant: String = ""
    var disease: MutableList<String> = mutableListOf()
    var take_medicine: String = ""

    // 单位
    var unit_type: String = ""

    companion object {
        /**
         * One lazily built instance is shared by all callers. Kotlin's default lazy is
         * synchronized, so it is created once, but its fields stay mutable, and every writer sees
         * and overwrites the same answers.
         */
        val instance: GuideReqData by lazy {
            GuideReqData()
        }
    }
}
