/*
 * Groups drink records under a month string, with an hour count.
 */
package com.solnevik.fasteasy.model.resp

data class LatelyFast(
    var hours: Int?,
    var list: List<DrinkData?>?,
    var month: String?
)
