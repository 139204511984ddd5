package com.solnevik.fasteasy.model.resp

/**
 *
 * @Description:   历史断食／进食记录以及当前记录
 */
data class FastingOrEatingResp(
    val fast_week_status: Boolean?,// 周报是否可见
    val fast: MyCurrentFastData?,
    var ROW_NUMBER: Int?,
    var account_id: Int?,
    var created_time: String?,
    var day: Int?,
    var day_time: String?,
    var fast_status: Boolean?,
    var fast_target_times: Int?,
    var fast_times: Int?,
    var finish_status: Int?,
    var finish_time: String?,
    var id: Int?,
    var mood: Int?,
    var plan_id: Int?,
    var plan_type: Int?,
    var start_time: String?,
    var status: Int?,
    var updated_time: String?,
    var weight_kg: Float?,
    var weight_lb: Float?
)
