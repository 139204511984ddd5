/*
 * Bundles a page title, a selection type and its guide content together.
 */
package com.solnevik.fasteasy.activity.infoGuide

data class PageJsonBean(

    val pageTitle: String,
    val selectType: Int,
    val content: UserInfoGuideJsonBean
) {
}
