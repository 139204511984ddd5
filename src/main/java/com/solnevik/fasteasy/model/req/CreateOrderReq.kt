/*
 * Carries an order's id plus a type that defaults to "1".
 */
package com.solnevik.fasteasy.model.req

data class CreateOrderReq(
    val type:String = "1",
    val id:String
)
