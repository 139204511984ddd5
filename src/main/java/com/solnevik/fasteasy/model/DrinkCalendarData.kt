package com.solnevik.fasteasy.model

//喝水日历
data class DrinkCalendarData(
    val dayStamp: Long,//当前那一天的时间戳
    var hasRecord:Boolean,//是否有记录
    var selected:Boolean,//是否选中
)
