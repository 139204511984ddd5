package com.solnevik.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's web view: JavaScript on, pages open in place, links with a handler go to WebHelper.
 * The page's title and load progress are handed to whoever shows them.
 */
@SuppressLint("SetJavaScriptEnabled")
class WebComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {
    var onTitle: ((String) -> Unit)? = null
    var onProgress: ((Int) -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                WebHelper.handle(view.context, request.url)
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                onTitle?.invoke(title ?: "")
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                onProgress?.invoke(newProgress)
            }
        }
    }
}
