/*
 * Holds one order record as a data class whose properties are all nullable vars, so any field may
 * be missing or be reassigned later; fees and try_times are strings, while status and type codes
 * are Ints.
 */
package com.solnevik.fasteasy.model.resp

data class CreateOrderResp(
    var account_id: Int?,
    var age: Int?,
    var created_time: String?,
    var id: Int?,
    var order_fee: String?,
    var order_no: String?,
    var order_type: String?,
    var out_order_no: String?,
    var pay_fee: String?,
    var pay_status: Int?,
    var pay_time: String?,
    var pay_type: Int?,
    var sex: Int?,
    var title: String?,
    var try_times: String?,
    var username: String?
)
