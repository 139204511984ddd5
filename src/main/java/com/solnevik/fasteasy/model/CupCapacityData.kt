package com.solnevik.fasteasy.model

/**
 * capacity and selected are mutable; the rest are fixed once built.
 */
data class CupCapacityData(
    var capacity: Int, // 水杯容量
    var selected:Boolean,// 是否选中
    val isSpecial:Boolean,// 是否为特殊显示的条目
    val img:Int,//缺省图片
    val selectImg:Int,//选中图片
)
