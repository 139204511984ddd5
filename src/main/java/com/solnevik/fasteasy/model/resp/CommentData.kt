/*
 * Describes one comment with its author name and avatar, text, star rating, ids and ordering.
 */
package com.solnevik.fasteasy.model.resp

data class CommentData(
    var ROW_NUMBER: Int?,
    var avatar: String?,
    var content: String?,
    var id: Int?,
    var sort: Int?,
    var star: Int?,
    var username: String?
)
