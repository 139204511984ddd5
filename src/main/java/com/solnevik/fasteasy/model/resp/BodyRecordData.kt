/*
 * Stores one measurement as two non-null floats, one for each unit field.
 */
package com.solnevik.fasteasy.model.resp

data class BodyRecordData(
    var cm: Float,
    var ft: Float
)
