package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.EventTracker
import unnamed.StringDecoder

class AppWidgetDynamicWallpaper : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        Tag.printLog(StringDecoder.decode(""))
    }

    override fun onDisabled(context: Context) {
        Tag.printLog(StringDecoder.decode(""))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Tag.printLog(StringDecoder.decode(""))
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Tag.printLog(StringDecoder.decode(""))
        for (appWidgetId in appWidgetIds) {
            Tag.printLog(StringDecoder.decode("") + appWidgetId)
            Widget4DynamicWallpaperManager.addWidget(context, appWidgetId)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Tag.printLog(StringDecoder.decode(""))
        var wpName = ""
        for (appWidgetId in appWidgetIds) {
            val widgetManager = Widget4DynamicWallpaperManager
            wpName = widgetManager.getWidgetName(appWidgetId)
            widgetManager.removeWidget(appWidgetId)
        }

        EventTracker.track(
            StringDecoder.decode(""), EventTracker.paramsOf(
                page = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                type = StringDecoder.decode(""),
                content = "$wpName"
            )
        )
    }

}
