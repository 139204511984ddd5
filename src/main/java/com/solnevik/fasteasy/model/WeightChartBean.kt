package com.solnevik.fasteasy.model

/**
 * Groups one month's points with a target weight; target and month can be reassigned, but the list
 * reference cannot.
 */
data class WeightChartBean(
    var target: Float, // 目标体重
    var month: String, // 月份
    val list: List<WeightBean> // 数据点
)
