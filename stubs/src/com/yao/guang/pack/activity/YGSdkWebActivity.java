// Stand-in for the vendor SDK's web page screen: shows the page whose address the route handed on, in a WebView.
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class YGSdkWebActivity extends Activity {
    /** The SDK's extra for the page's address (its name is hidden in the app: the empty key). */
    public static final String EXTRA_URL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null && !url.isEmpty()) webView.loadUrl(url);
    }
}
