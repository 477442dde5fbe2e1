package com.dalritro.pipi.wallpaper.widget

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.activity_widget_course.*
import unnamed.AppConfig
import unnamed.StringDecoder
import unnamed.WebJsInterface

/**
 * 小组件使用教程
 */
class WidgetCourseAct : BaseActivity() {

    var jsInterfaceName = StringDecoder.decode("")
    var baseUrl =
        StringDecoder.decode("")
    var fallbackUrl =
        StringDecoder.decode("")
    var pagePath =
        StringDecoder.decode("")

    private fun initWebView() {
        mWebView.webChromeClient = WebChromeClient()
        WebView.setWebContentsDebuggingEnabled(AppConfig.isDebug())
        val webSettings: WebSettings = mWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.loadsImagesAutomatically = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setSupportMultipleWindows(false)

        mWebView.addJavascriptInterface(WebJsInterface(), jsInterfaceName)
    }

    override fun initData() {
        super.initData()
        val initUrl = if (AppConfig.isDebug()) baseUrl + pagePath else fallbackUrl + pagePath
        mWebView.loadUrl(initUrl)
    }

    override fun initTitle() {
        super.initTitle()
        tvTitle.text = StringDecoder.decode("")

        initWebView()
    }

    override fun initWidgets() {
        super.initWidgets()
    }

    override fun getLayoutId() = R.layout.activity_widget_course
}
