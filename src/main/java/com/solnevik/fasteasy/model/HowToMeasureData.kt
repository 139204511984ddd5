/*
 * Pairs an img Int with a title and description text.
 */
package com.solnevik.fasteasy.model

data class HowToMeasureData(
    val img: Int,
    val title: String,
    val desc: String
)
