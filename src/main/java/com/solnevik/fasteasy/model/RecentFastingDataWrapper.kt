/*
 * Bundles recent fasting points with month label, target and maximum Y.
 */
package com.solnevik.fasteasy.model

data class RecentFastingDataWrapper(
    val item: MutableList<RecentFastingData>,
    val monthStr:String,/*月份如 1-7*/
    val target:Float,//警戒值-目标时长
    val maxY:Float,//最大值
)
