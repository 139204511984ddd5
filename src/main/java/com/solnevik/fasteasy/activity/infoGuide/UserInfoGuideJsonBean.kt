/*
 * Plain data record pairing a title with an int type and a maximum length.
 */
package com.solnevik.fasteasy.activity.infoGuide

data class UserInfoGuideJsonBean(
    val title: String,
    val type: Int,
    val maxLength: Int
)
