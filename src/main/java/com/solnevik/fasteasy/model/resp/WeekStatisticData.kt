/*
 * Pairs one kilogram value with its pound value; both fields are mutable and non-null.
 */
package com.solnevik.fasteasy.model.resp

data class WeekStatisticData(
    var kg: Float,
    var lb: Float
)
