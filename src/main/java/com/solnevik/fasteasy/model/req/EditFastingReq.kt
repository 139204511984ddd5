/*
 * Holds optional edits to one fasting session's times, mood and weight, with the weight given in
 * both kilograms and pounds.
 */
package com.solnevik.fasteasy.model.req

/**
 * Fields left unset stay null, is_force defaults to the string "0", and both weights default to
 * empty strings.
 */
data class EditFastingReq(
    var start_time: String? = null,            // 在此改某次断食开始时间
    var mood: String? = null,                  // 改某次的心情
    var is_force: String? = "0",
    var finish_time: String? = null,           // 在此改某次断食结束时间
    var weight_kg: String = "",                // 当前体重kg
    var weight_lb: String = ""               // 当前体重lb
)
