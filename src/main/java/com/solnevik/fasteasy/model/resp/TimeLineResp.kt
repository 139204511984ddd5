package com.solnevik.fasteasy.model.resp

/**
 * itemType holds one companion constant and defaults to 0 (DAY_TIME); every record field may be
 * null.
 */
data class TimeLineResp(
    var day: FastingDay?,//当天的断食记录
    var drink: DrinkRecord?,//饮水记录
    var fast: MutableList<FastRecord>?,//断食记录
    var walk: WalkRecord?,//步数记录
    var weight: WeightRecord?,//体重
    var itemType: Int = 0,//布局类型
    var showTime: Boolean = true
) {

    companion object {
        const val DAY_TIME = 0//顶部横滑时间栏
        const val FASTING = 1//断食记录
        const val WEIGHT = 2//体重
        const val WATER = 3//饮水
        const val STEP = 4//步数
        const val BOTTOM = 5//底部留白
    }
}
