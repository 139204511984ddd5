/*
 * One row of a body-status list: display texts, an icon id, a time range, and mutable selected and
 * current flags.
 */
package com.solnevik.fasteasy.model

data class UserBodyStatusListBean(
        val icon: Int,
        var selected: Boolean,
        var isCurrent: Boolean = false,
        val content: String,
        val title: String,
        val timeText: String,
        val time: IntRange,
        val showArrow: Boolean,
        val fake: Boolean,
        val isFinal: Boolean = false
)
