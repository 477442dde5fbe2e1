package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean

/**
 * The editor's app choice of the quick-start widgets: the app the widget opens, and the phone's
 * apps to pick another from.
 */
class CurAppView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnAppSelectedListener {
        fun onAppSelected(bean: QuickStartAppBean)
    }

    private var listener: OnAppSelectedListener? = null
    private val tvCurApp = TextView(context)
    private val appList = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(tvCurApp)
        addView(appList)
    }

    fun bindApp(bean: QuickStartAppBean) {
        tvCurApp.text = bean.appName
    }

    fun setLocalAppList(apps: ArrayList<QuickStartAppBean>?) {
        appList.removeAllViews()
        apps.orEmpty().forEach { app ->
            appList.addView(TextView(context).apply {
                text = app.appName
                setOnClickListener {
                    bindApp(app)
                    listener?.onAppSelected(app)
                }
            })
        }
    }

    fun setListener(listener: OnAppSelectedListener) {
        this.listener = listener
    }
}
