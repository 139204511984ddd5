/*
 * Holds a user's current fasting or eating state and checks it against the clock. Both overdue
 * checks parse end_time with DateUtils' second-precision format, compare it with the current time,
 * and split the result on isFasting, so any status other than 1, null included, counts as eating.
 */
package com.solnevik.fasteasy.model.resp

import com.solnevik.fasteasy.helpers.DateUtils
import java.util.Calendar
import java.util.Date

data class MyCurrentFastData(
    var account_id: String?,//用户ID
    var day: String?,
    var is_first: Boolean?,//是否测量
    var status: Int?,//状态 0 进食中 1 禁食中
    var day_time: String?, ///进食时长
    var title: String?, //断食名称
    var eat_warn: String?, //进食错误信息
    var end_time: String?, //	断食 结束时间/进食 开始时间
    var fast_status: Boolean?,//	修仙状态
    var fast_times: String?,//	修仙时间
    var fast_warn: String?,//	修仙错误信息
    var finish_time: String?,//	完成时间
    var hours: Int?,//	断食计时 进食餐时
    var id: String?,
    var mood: String?,//心情
    var plan_id: String?,//计划ID
    var plan_start_time: String? = "",
    var plan_fast_days: List<Int>? = ArrayList(),//	0  周天  1至6 周一至周六
    var isCountDown: Boolean = false,
    var start_time: String?,
    var fast_week_status: Int? // 0 进食饮食  1  禁食2  进食清洗 3 禁食清洗
) {
    /**
     * True only while fasting and the current time is past end_time; a null or empty end_time
     * gives false.
     */
    fun isFastingTooLong(): Boolean {
        if (end_time.isNullOrEmpty()) {
            return false
        }
        val cal = DateUtils.newCalendar()
        // If parsing yields null, the current calendar time stands in for end_time.
        cal.time =
            DateUtils.dateTimeSecondFormat().parse(end_time!!) ?: Calendar.getInstance().time
        if (isFasting() && Date().after(cal.time)) {
            return true
        }
        return false
    }

    fun isEatingTooLong(): Boolean {
        if (end_time.isNullOrEmpty()) {
            return false
        }
        val cal = DateUtils.newCalendar()
        cal.time =
            DateUtils.dateTimeSecondFormat().parse(end_time!!) ?: Calendar.getInstance().time
        // With status 0 and end_time an hour ago, this check fails and true is returned.
        if (isFasting() || !Date().after(cal.time)) {
            return false
        }
        return true
    }

    fun isFasting(): Boolean {
        return status == 1
    }
}
