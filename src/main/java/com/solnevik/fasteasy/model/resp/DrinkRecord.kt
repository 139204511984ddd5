package com.solnevik.fasteasy.model.resp

/**
 * 用于表示饮水记录信息。
 *
 * @property drink_volume 饮水量。
 * @property target_drink_volume 目标饮水量。
 */
data class DrinkRecord(
    var drink_volume: String?,
    var target_drink_volume: String?
)
