/*
 * Holds drink-water widget state: date, cup size, amount drunk so far, and target, defaulting to
 * 100, 0 and 2500.
 */
package com.solnevik.fasteasy.model.widgets

data class DrinkWaterWidgetBean(
    var date:String = "",
    var cupVolume:Int = 100,
    var currentVolume:Int = 0,
    var targetVolume:Int = 2500
)
