/*
 * Exposes two JavaScript-callable methods to a web page: one forwards a named event and its
 * parameters to ReportHelper, the other finishes the hosting activity.
 */
package com.solnevik.fasteasy.web

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.solnevik.fasteasy.helpers.ReportHelper
import com.solnevik.webview.WebComponent

class WebBridge(
    val activity: FragmentActivity,
    val web: WebComponent
) {


    @JavascriptInterface
    fun dispatchJsEvent(jsonParams: String) {
        val jsonObj = JSON.parseObject(jsonParams)
        // Payloads missing either key are ignored without reporting.
        if (jsonObj.containsKey("params") && jsonObj.containsKey("eventName")) {
            val eventName = jsonObj.getString("eventName")
            // The nested object is re-serialized and parsed again to turn it into a string map for
            // reportEvent.
            val params = JSON.parseObject(jsonObj.getJSONObject("params").toJSONString(), StringMapTypeReference())
            ReportHelper.instance.reportEvent(eventName, params)
        }
    }


    @JavascriptInterface
    fun finishActivity() {
        activity.finish()
    }


    fun release() {
    }
}
