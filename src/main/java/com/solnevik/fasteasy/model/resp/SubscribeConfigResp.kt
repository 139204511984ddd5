/*
 * Holds three nullable lists (goods, reword rows and comments) and can serialize itself to JSON.
 */
package com.solnevik.fasteasy.model.resp

import com.google.gson.Gson

data class SubscribeConfigResp(
    /**
     * 商品列表
     */
    var suggestion: List<GoodsConfig>?,
    /**
     * vip特权
     */
    val reword: List<RewordData>?,
    /**
     * 用户留言
     */
    val comments: List<CommentData>?
){
    fun dataToString(): String {
        return Gson().run {
            // Inside run, this is the Gson, so the outer label names the response.
            this.toJson(this@SubscribeConfigResp)
        }
    }

}
