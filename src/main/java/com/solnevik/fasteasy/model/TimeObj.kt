package com.solnevik.fasteasy.model

/**
 * Mutable holder: every field starts at 0 or empty and is set later.
 */
class TimeObj {
    var hours/*小时*/:Int = 0
    var min/*分钟*/:Int = 0
    var sec/*秒*/:Int = 0
    var str:String = ""
}
