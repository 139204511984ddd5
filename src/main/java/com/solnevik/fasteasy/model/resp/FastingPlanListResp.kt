package com.solnevik.fasteasy.model.resp

import java.io.Serializable

/**
 * Serializable so a plan can be put in an Intent or Bundle; every field added here must also be
 * serializable.
 */
data class FastingPlanListResp(
    val fast_days: List<Int>?,
    val id: Int,//表id
    val icon: String?,//图标
    val eat_hours: Int?,//进食时间 以h为单位
    val content: String?,//描述
    val fast_hours: Int?,//断食时间 以h为单位
    val image_cover: String,//首图
    val is_default: Int,
    val is_free: Int,
    val level: Int,
    val type: Int?,
    val level_text: String,//难度文描
    val title: String,//方案名称
    val subtitle: String,//副标题
    var eat_warn: String?,//提醒文案
    var fast_warn: String?,//提醒文案
    var plan_type: Int?
) : Serializable
