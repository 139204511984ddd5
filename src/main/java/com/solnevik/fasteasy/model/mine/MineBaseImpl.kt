/*
 * Base for list items whose itemType selects one of the companion codes 0 through 7, from total
 * fasting time to fasting records; subclasses may override itemType.
 */
package com.solnevik.fasteasy.model.mine

abstract class MineBaseImpl {
    /**
     * Defaults to 0, which matches TIME_TOTAL unless a subclass overrides it.
     */
    open var itemType = 0

    companion object {
        /**
         * 累计断食时长
         */
        const val TIME_TOTAL = 0

        /**
         * 最近断食
         */
        const val RECENT_FASTING = 1

        /**
         * 最近体重
         */
        const val WEIGHT = 2

        /**
         * BMI
         */
        const val BMI = 3

        /**
         * 饮水记录
         */
        const val WATER = 4

        /**
         * 每日步数
         */
        const val STEP = 5

        /**
         * 应用设置
         */
        const val SETTING = 6

        /**
         * 断食记录展示
         */
        const val FASTING_RECORDS = 7

    }
}
