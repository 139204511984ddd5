package com.solnevik.fasteasy.model.wave

/**
 * Only y, speed and isFinish are mutable; x and radius stay fixed per bubble.
 */
data class BubbleBean(
    val x: Float,//气泡出生x坐标
    var y: Float,//气泡出生y坐标
    val radius: Float,//气泡半径
    var speed: Float,//气泡上升初始速度
    var isFinish:Boolean? = false//气泡是否结束
)
