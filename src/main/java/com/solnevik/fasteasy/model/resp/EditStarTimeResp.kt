/*
 * Holds one record's values as a plain mutable data class; every field is nullable, times and
 * warnings are kept as strings, and the three last_* fields are typed Any? so they take any value
 * type.
 */
package com.solnevik.fasteasy.model.resp

/**
 * All 26 constructor parameters lack defaults, so every one must be passed, even if null.
 * Generated equals, hashCode and copy cover all of them, and since each is a var, changing a field
 * changes the hashCode.
 */
data class EditStarTimeResp(
    var ROW_NUMBER: Int?,
    var account_id: Int?,
    var created_time: String?,
    var day: Int?,
    var day_time: String?,
    var eat_warn: String?,
    var end_time: String?,
    var is_current: Boolean?,
    var fast_times: Int?,
    var fast_warn: String?,
    var finish_status: Int?,
    var finish_time: String?,
    var fast_status: Boolean?,
    var hours: Int?,
    var id: Int?,
    var last_fast_times: Any?,
    var last_finish_time: Any?,
    var last_start_time: Any?,
    var mood: Int?,
    var plan_id: Int?,
    var plan_type: Int?,
    var start_time: String?,
    var status: Int?,
    var title: String?,
    var update_time: String?,
    var updated_time: String?
)
