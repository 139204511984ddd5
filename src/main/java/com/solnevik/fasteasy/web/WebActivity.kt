package com.solnevik.fasteasy.web

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.solnevik.fasteasy.databinding.ActivityWebComponentLayoutBinding
import com.solnevik.fasteasy.databinding.LayoutToolbarForWebBinding
import com.solnevik.fasteasy.databinding.WebComponentFragmentLayoutBinding
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.nm.NiceActivity
import java.io.Serializable

/**
 * Shows one web page, with the web title bar unless the builder hides it. The page can report
 * events and close the screen through WebBridge.
 */
class WebActivity : NiceActivity<ActivityWebComponentLayoutBinding>() {

    class Builder : Serializable {
        var pageUrl = ""
        var titleBarShown = true

        fun setUrl(url: String) {
            pageUrl = url
        }

        fun setShowTitleBar(show: Boolean) {
            titleBarShown = show
        }
    }

    companion object {
        fun start(context: Context, builder: Builder) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("builder", builder))
        }
    }

    private val page by lazy { WebComponentFragmentLayoutBinding.inflate(layoutInflater, binding.webContent, true) }
    private val titleBar by lazy { LayoutToolbarForWebBinding.inflate(layoutInflater, binding.webTitleBar.root, true) }
    private val bridge by lazy { WebBridge(this, page.webView) }

    override fun initConfig() {
        val builder = intent.getSerializableExtra("builder") as? Builder ?: Builder()
        if (builder.titleBarShown) binding.webTitleBar.root.visible() else binding.webTitleBar.root.gone()
        titleBar.vFakeStatus.layoutParams.height = BarUtils.getStatusBarHeight()
        titleBar.ivToolbarBack.singleClick { onBackPressed() }
        page.webView.addJavascriptInterface(bridge, "WebBridge")
        page.webView.onTitle = { titleBar.tvToolbarTitle.text = it }
        page.webView.onProgress = { if (it < 100) page.webComponentLoadingLayer.visible() else page.webComponentLoadingLayer.gone() }
        page.webView.loadUrl(builder.pageUrl)
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        if (page.webView.canGoBack()) page.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        bridge.release()
        page.webView.destroy()
        super.onDestroy()
    }
}
