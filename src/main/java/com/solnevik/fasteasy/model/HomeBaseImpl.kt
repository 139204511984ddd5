/*
 * Base for home screen entries, each telling its kind through itemType, which holds one of the
 * codes below.
 */
package com.solnevik.fasteasy.model

/**
 * 首页数据
 **/
abstract class HomeBaseImpl {
    companion object {
        const val WATER_AND_STEP = 0
        // 体重折线图
        const val WEIGHT_LINE = 1
        // 健康建议
        const val SUGGESTION = 2
        // 小部件指引
        const val WIDGETS = 3
        const val FASTING_TIPS = 4
        // 正式商品展示
        const val UPDATE_PRODUCT = 5
        // 底部距离
        const val BOTTOM_DISTANCE = 6
        // 断食
        const val FASTING = 7
        // 七日身体测量
        const val BODY_MEASURE = 8
        // 体重饮水记录
        const val WIGHT_WATER_RECORD = 9
    }

    /**
     * Starts at 0, which matches WATER_AND_STEP, unless set otherwise.
     */
    var itemType: Int = 0
}
