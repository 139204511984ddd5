/*
 * Checks each response body for a JSON status equal to AppConstants.resultCode. On a match it logs
 * the user out from the top activity and fails the call. The body is read in full for this check,
 * then rebuilt from the same text so later readers still get it. Every exception raised here,
 * including the logout signal and I/O failures from proceed, leaves as ServerErrorException with
 * the original as its cause.
 */
package com.solnevik.fasteasy.net

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.fasteasy.AppConstants
import com.solnevik.fasteasy.helpers.UserManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 处理token失效
 */
class ResponseStatusInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val original = chain.request()
            var response = chain.proceed(original)

            // string() consumes the body stream, which is why a new body is built from text
            // further down.
            val text: String? = response.body?.string()

            if (response.body != null && text != null) {
                // Only a JSON object carries a status: an empty body, an array or other text is
                // passed on as it is.
                val jsonObj = try { JSON.parseObject(text) } catch (e: JSONException) { null }
                if (jsonObj != null && jsonObj.containsKey("status")) {
                    //检测登录失效状态码
                    if (jsonObj.getIntValue("status") == AppConstants.resultCode) {
                        val activity = ActivityUtils.getTopActivity()
                        // When no activity is in front, the user is not logged out, but the call
                        // still fails.
                        if (activity != null) {
                            UserManager.logout(activity)
                        }
                        throw LogTimeOutException()
                    }
                }
            }

            if (text != null) {
                response = response.newBuilder()
                    .body(text.toResponseBody(response.body?.contentType())).build()
            }
            return response

        } catch (e: Exception) {
            //拦截异常，包装为自定义异常抛出
            throw ServerErrorException(cause = e)
        }
    }
}
