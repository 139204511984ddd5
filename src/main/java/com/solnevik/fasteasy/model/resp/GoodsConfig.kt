/*
 * Holds one purchasable plan as the server sends it, with pay codes for both stores, followed by
 * defaulted fields the client fills in for display.
 */
package com.solnevik.fasteasy.model.resp

import com.android.billingclient.api.SkuDetails

/**
 * All server fields are nullable; productDetails is transient, so serializers that honour the JVM
 * modifier skip it.
 */
class GoodsConfig(
    var CID: String?,
    var ROW_NUMBER: Int?,
    var discount_image: String?,
    var google_pay_code: String?,
    var id: Int?,
    var popular: Int?,
    var ios_pay_code: String?,
    var is_deleted: Int?,
    var is_recommand: Int?,
    var month: Int?,
    var price: Float?,
    var sort: Int?,
    var title: String?,
    var code:String?,
    var total_fee:Float?,

    var selected:Boolean = false, //内部属性，判断是否是选中
    var discount_rate: String? = "",
    @Transient
    var productDetails: SkuDetails? =null,
    var totalPrice:String? = "",
    var weekPrice:String? = "",


    )
