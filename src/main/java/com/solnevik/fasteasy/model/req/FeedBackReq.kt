/*
 * Carries feedback text, a list of image strings and an integer action code in one request.
 */
package com.solnevik.fasteasy.model.req

data class FeedBackReq(
    val action: Int,
    val images: List<String>,
    val content: String,
)
