/*
 * Row with nullable basic and premium Ints for a title; its id and sort are Strings, unlike
 * RewordData's Int fields.
 */
package com.solnevik.fasteasy.model.resp

data class UserVipRightResp(
    var ROW_NUMBER: String?,
    /**
     * 基础
     */
    var basic: Int?,
    var id: String?,
    /**
     * 高级
     */
    var premium: Int?,
    /**
     * 排序
     */
    var sort: String?,
    /**
     * 标题
     */
    var title: String?
)
