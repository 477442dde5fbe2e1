package com.dalritro.pipi.wallpaper.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import unnamed.StringDecoder

/** Shows a web page in the app: the given URL, or the KuYin ringtone guide. */
class WebViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(urlExtraKey) ?: StringDecoder.decode(""))
    }

    companion object {
        const val urlExtraKey = "web_url"

        fun start(context: Context, url: String? = null) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(urlExtraKey, url))
        }
    }
}
