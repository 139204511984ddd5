package com.solnevik.fasteasy.model.widgets

/**
 * Defaults describe no fast: state 0 not started, fastId -1, dateTime 0.
 */
data class FastWidgetBean(
    //状态 0 未开始  1 进行中
    var state:Int  = 0,
    //断食ID
    var fastId:Int = -1,
    //断食类型
    var playType:Int = 1,
    //灵活断食进行状态
    var fast_week_status:Int = 0,
    //断食名称
    var fastTitle:String = "",
    //计划开始/结束时间
    var dateTime:Long = 0,
    //下次开始/结束信息
    var nextTime:String = ""
)
