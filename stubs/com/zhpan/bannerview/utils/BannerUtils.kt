// Stands in for the position helper of zhpan's BannerViewPager, which no registry serves.
package com.zhpan.bannerview.utils

object BannerUtils {
    /**
     * The index into the data of a page position of a looping banner.
     */
    @JvmStatic
    fun getRealPosition(position: Int, pageSize: Int): Int = if (pageSize == 0) 0 else position % pageSize
}
