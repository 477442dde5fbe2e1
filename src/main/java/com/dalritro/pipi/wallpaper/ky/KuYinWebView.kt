package com.dalritro.pipi.wallpaper.ky

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/** The web page of the ring-back subscription, with JavaScript on and the page's bridge added. */
class KuYinWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
    }

    @SuppressLint("JavascriptInterface")
    fun addJsBridge(bridge: Any, name: String) {
        addJavascriptInterface(bridge, name)
    }
}
