/*
 * Holds one weight entry as strings; only the kg fields accept null.
 */
package com.solnevik.fasteasy.model.resp

data class WeightRecord(
    var weight_change_kg:String?,
    var weight_change_lb: String,
    var weight_kg: String?,
    var weight_lb: String,
)
