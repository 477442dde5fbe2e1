package com.dalritro.pipi.wallpaper.mine.desk

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.DeskListener
import unnamed.JsBridge
import unnamed.StringDecoder

/**
 * The desk web page of DeskAct: the H5 page with the JsBridge, whose calls go to the bound listener.
 */
class DeskWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private val jsBridge = JsBridge()

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun bindListener(listener: DeskListener) {
        jsBridge.listener = listener
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
        addJavascriptInterface(jsBridge, StringDecoder.decode(""))
        loadUrl(StringDecoder.decode(""))
    }
}
