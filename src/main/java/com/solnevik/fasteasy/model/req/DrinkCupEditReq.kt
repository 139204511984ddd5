/*
 * Holds null-by-default cup-volume settings; total_volume alone is read-only, and the class is
 * Serializable.
 */
package com.solnevik.fasteasy.model.req

import java.io.Serializable

data class DrinkCupEditReq(
    val total_volume:Int? = null,
    var cup_volume:Int? = null,
    var is_customize:Int? = null ,
    var default_cup_volume:Int? = null,
): Serializable
