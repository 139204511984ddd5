package com.solnevik.fasteasy.model

/** 最近断食数据 */
data class RecentFastingData(
    val completeTime: Float,//断食时长
    val day: String,//那一天 x坐标圆点下文字
)
