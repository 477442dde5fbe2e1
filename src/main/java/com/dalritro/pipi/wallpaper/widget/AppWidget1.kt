package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import com.valmenix.mmbz.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** AppWidget1 - the time; the first of the old widgets (AppWidget2-8 follow its pattern). */
class AppWidget1 : AppWidgetProvider() {
    companion object {
        fun update(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget1)
            views.setTextViewText(R.id.tvTime, SimpleDateFormat("HH:mm", Locale.CHINA).format(Date()))
            MyAppWidgetHelper.bindClickIntent(context, 1, "", 10001, views, R.id.rootView)
            AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context, AppWidget1::class.java), views)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        update(context)
    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(1)
    }

    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(1)
    }
}
