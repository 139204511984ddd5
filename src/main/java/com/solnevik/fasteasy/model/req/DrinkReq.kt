/*
 * Carries only a day string, which callers must supply, having no default.
 */
package com.solnevik.fasteasy.model.req

data class DrinkReq(
    val day: String,
)
