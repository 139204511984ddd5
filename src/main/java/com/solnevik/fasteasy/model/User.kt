/*
 * Holds a user's profile, settings and session data as mutable fields with defaults, and converts
 * to and from JSON through a JsonHelper adapter built for the User class. The unit field decides
 * whether metric is in use and which weight label is shown. user_status tells whether profile
 * input is complete, and is_visitor tells whether the account is temporary.
 */
package com.solnevik.fasteasy.model

import com.solnevik.fasteasy.helpers.JsonHelper

class User {
    //单位：0公制，1英制
    var unit: Int = 0

    //目前体重kg
    var cur_weight_kg: Float? = 0f

    //目前体重lb
    var cur_weight_lb: Float? = 0f

    //目标体重kg
    var target_weight_kg: Float? = 0f

    //目标体重lb
    var target_weight_lb: Float? = 0f

    var account_id: Int? = 0

    //年龄
    var age: Int? = 0

    //生日
    var birthday: String? = ""

    var complet_weeks: Int? = 0

    //创建时间
    var created_time: String? = ""

    //删除时间
    var deleted_time: String? = ""

    //期望达到的目标
    var desired_goal: Int? = -1

    //用餐频率
    var dietary_times: Int? = -1

    //用户锻炼的数量
    var exercise_amount: Int? = -1

    //平均每日活动水平
    var exercise_habit: Int? = -1

    //代谢需求的额外目标
    var extra_goal: Int? = -1

    //昵称
    var nickname: String? = ""

    //当前是否怀孕
    var pregnant: Int? = -1

    //性别
    var sex: Int? = 0

    //身高cm
    var stature_cm: Float? = 1f

    //身高ft
    var stature_ft: Float? = 1f

    //是否在服用药物
    var take_medicine: Int? = -1

    //是否尝试过断食
    var tried_fast: Int? = -1

    //单位类型
    var unit_type: Int? = 0

    //更新时间
    var updated_time: String? = ""

    //当前体重公斤
    var weight_kg: Float? = 1f

    //当前重量磅
    var weight_lb: Float? = 1f

    //每周期望减重千克
    var weight_per_week_kg: Float? = 1f

    //每周期望减重量磅
    var weight_per_week_lb: Float? = 1f

    //是否是VIP
    var is_vip: Boolean? = false

    //工作计划
    var work_plan: Int? = 0

    var is_visitor: Boolean? = false

    var is_band: Boolean? = false

    var token: String = ""

    var login_type: Int = 1

    var dietary_habit: List<String>? = null //饮食习惯

    var user_status: Int? = 0 //资料完善状态

    var health_issue: List<String>? = null // 健康问题

    var disease: List<String>? = null // 疾病情况

    var cup_volume: Int? = 0//杯子容量

    /**
     * Worked out from unit on each read: unit 0 gives "kg", and any other value, including 1,
     * gives "lb".
     */
    val weightUnit: String
        get() = if (isChinaUnit()) "kg" else "lb"


    fun hasInputInfo(): Boolean {
        // Only a status of exactly 1 counts, so null, 0 or any other value returns false.
        return user_status == 1
    }

    //是否是公制
    fun isChinaUnit(): Boolean {
        return unit == 0
    }

    fun isTemporaryUser(): Boolean {
        // Compares with true, so a null is_visitor counts as not temporary.
        return is_visitor == true
    }

    companion object {
        fun fromJson(json: String): User? {
            // Passes on the adapter's result, which is nullable.
            return JsonHelper.toAdapter(User::class.java).fromJson(json)
        }
    }

    fun toJson(): String {
        return JsonHelper.toAdapter(User::class.java).toJson(this)
    }

}
