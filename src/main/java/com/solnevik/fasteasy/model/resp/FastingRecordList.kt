/*
 * Bundles fasting records with their total count and the longest single fasting duration.
 */
package com.solnevik.fasteasy.model.resp

data class FastingRecordList(
    var list: MutableList<FastingRecordData>?, //数据列表
    var total: Int?, //总数
    var max_hours: Int? //单次最长时长
)
