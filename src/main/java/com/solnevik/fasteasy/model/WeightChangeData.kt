/*
 * Pairs a week number with a weekly weight change and a mutable selection flag.
 */
package com.solnevik.fasteasy.model

data class WeightChangeData(
        var selected: Boolean,
        var week: Int,
        var changeWeightPerWeek: Float
)
