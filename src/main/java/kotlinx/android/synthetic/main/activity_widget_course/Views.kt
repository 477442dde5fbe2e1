package kotlinx.android.synthetic.main.activity_widget_course

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val Activity.mWebView: WebView get() = findViewById(R.id.mWebView)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
