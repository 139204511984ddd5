package com.solnevik.fasteasy.model.resp

/**
 * 用于表示饮水提醒信息的数据类。
 *
 * @property account_id 账户ID。
 * @property end_time 结束时间。
 * @property space 间隔时间。
 * @property start_time 开始时间。
 */
data class DrinkWarn(
    var account_id: String?,
    var end_time: String?,
    var space: String?,
    var start_time: String?
)
