/*
 * Holds day and month text labels beside weekly statistics, all nullable.
 */
package com.solnevik.fasteasy.model.resp

data class Month(
    var datas: WeekStatisticData?,
    var day: String?,
    var month: String?,
    var dayStr: String?
)
