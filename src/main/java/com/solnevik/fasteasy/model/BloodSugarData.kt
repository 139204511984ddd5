/*
 * Holds one selectable blood sugar or time option, whose type is SUGAR or TIME.
 */
package com.solnevik.fasteasy.model

data class BloodSugarData(
    val img: Int,
    val title: String,
    var selected: Boolean,
    val type: Int,
    val time: String // 小时数，可带“+”后缀
){
    companion object {
        const val SUGAR = 0 // 血糖
        const val TIME = 1 // 时间
    }

    // 获取数值部分的小时数
    fun getHour(): Int {
        // A trailing plus adds one hour, so "16+" gives 17 and "12" gives 12; any other text makes
        // toInt throw NumberFormatException.
        return if (time.contains("+")) {
            // 含“+”时取数字部分再加 1
            time.replace("+", "").toInt() + 1
        } else {
            time.toInt()
        }
    }
}
