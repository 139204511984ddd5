/*
 * Holds one response's body measurements with its drink, walk and fasting data, all as nullable,
 * reassignable fields.
 */
package com.solnevik.fasteasy.model.resp

import com.solnevik.fasteasy.model.mine.MineBaseImpl

/**
 * Generated equals, hashCode and copy use only these constructor properties, not anything
 * inherited from MineBaseImpl.
 */
data class MineDataResp constructor(
    var bmi: Float?,
    var drink: Drink?,
    var fast: Fast?,
    var lately_fast:LatelyFast?,
    var walk: Drink?,
    var fast_list:FastingRecordList?,
    var stature_cm:Float?,
    var stature_ft:Float?,
    var weight: Weight?) : MineBaseImpl()
