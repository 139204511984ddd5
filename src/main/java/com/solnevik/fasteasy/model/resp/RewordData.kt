/*
 * Response row; every field is nullable and mutable, and none has a default.
 */
package com.solnevik.fasteasy.model.resp

data class RewordData(
    var ROW_NUMBER: Int?,
    var id: Int?,
    var sort: Int?,
    var status: Int?,
    var title: String?
)
