package com.solnevik.fasteasy.model.resp

/**
 *
 * @Description:    断食数据返回的日周月
 */
data class FastingDay(
    var day: String?,
    var week: String?,
    var month: String?
)
