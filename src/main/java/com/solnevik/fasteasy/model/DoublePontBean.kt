/*
 * Holds start, end and target weights as floats, plus two weight strings.
 */
package com.solnevik.fasteasy.model

data class DoublePontBean(
    val startWeight: Float,
    val endWeight: Float,
    val target: String,
    val originalWeight: String,
    val targetWeight: Float
)
