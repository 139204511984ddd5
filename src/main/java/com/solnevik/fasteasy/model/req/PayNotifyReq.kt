/*
 * Pairs raw purchase JSON text with an order number for a payment notification.
 */
package com.solnevik.fasteasy.model.req

data class PayNotifyReq(
    val jsonData: String,
    val order_no: String
)
