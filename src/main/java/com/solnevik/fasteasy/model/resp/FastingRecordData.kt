package com.solnevik.fasteasy.model.resp

/**
 * Every field is nullable, so each read needs a fallback. hours is a Float, target_hours an Int.
 */
data class FastingRecordData(
    var fast_status: Int?, //断食的完成状态
    var hours: Float?, //断食时长
    var id: Int?, //id
    var target_hours: Int?, //目标时长
    var month: String?, //格式化的月份
    var title: String? // 标题
)
