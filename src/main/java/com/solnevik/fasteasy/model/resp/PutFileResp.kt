/*
 * Holds the URL returned for an uploaded file.
 */
package com.solnevik.fasteasy.model.resp

data class PutFileResp(
    var url: String,
)
