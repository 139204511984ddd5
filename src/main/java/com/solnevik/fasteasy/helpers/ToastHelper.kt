package com.solnevik.fasteasy.helpers

import com.blankj.utilcode.util.ToastUtils

/**
 * Toast 工具类
 * 使用 ToastUtils 显示 toast
 */
object ToastHelper {

    val instance get() = this

    /**
     * 显示长时间 toast
     */
    fun showLongToast(msg:String?){
        // Null or empty messages are dropped silently, so no blank toast is shown.
        if(msg.isNullOrEmpty()){
            return
        }
        ToastUtils.showLong(msg)
    }
    fun showShortToast(msg: String?) {

        if(msg.isNullOrEmpty()){
            return
        }
        
        ToastUtils.showShort(msg)
    }

    /**
     * 显示网络异常 toast
     * @param msg 错误消息
     */
    fun showNetworkErrorToast(msg: String = "网络连接异常") {
        // The default text applies only when no argument is given. An explicit empty string shows
        // nothing.
        showLongToast(msg)
    }

    /**
     * 显示登录失效 toast
     * @param msg 错误消息
     */
    fun showLoginExpiredToast(msg: String = "登录失效，请重新登录") {
        showLongToast(msg)
    }
}
