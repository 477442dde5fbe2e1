package com.dalritro.pipi.wallpaper.ky

import android.webkit.JavascriptInterface
import unnamed.JsResultListener

/** What the subscription page calls back: its JSON result, or a request to close. */
class KuYinJsInject {

    private var listener: JsResultListener? = null

    fun setListener(listener: JsResultListener) {
        this.listener = listener
    }

    @JavascriptInterface
    fun onResult(result: String) {
        listener?.onResult(result)
    }

    @JavascriptInterface
    fun close() {
        listener?.close()
    }
}
