/*
 * Holds purchase details such as order, product, token, time, state, quantity and signature, with
 * every field nullable and mutable, so any of them may be missing.
 */
package com.solnevik.fasteasy.model.req

data class GooglePayJsonData(
    var isAcknowledged: Boolean?,
    var isAutoRenewing: Boolean?,
    var orderId: String?,
    var originalJson: String?,
    var packageName: String?,
    var productId: String?,
    var purchaseState: Int?,
    var purchaseTime: Long?,
    var purchaseToken: String?,
    var quantity: Int?,
    var signature: String?
)
