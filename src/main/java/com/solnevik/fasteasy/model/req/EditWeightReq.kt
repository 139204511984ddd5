/*
 * Carries one weight in kg and lb; day defaults to an empty string when no date is given.
 */
package com.solnevik.fasteasy.model.req

data class EditWeightReq(
    val weight_kg: String,    //  体重 ,单位kg
    val weight_lb: String,
    val day: String = "",  //   日期
)
