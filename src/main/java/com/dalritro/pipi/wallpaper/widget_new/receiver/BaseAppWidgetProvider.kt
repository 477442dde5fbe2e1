package com.dalritro.pipi.wallpaper.widget_new.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import unnamed.Logger
import unnamed.StringDecoder

abstract class BaseAppWidgetProvider: AppWidgetProvider() {

    private val TAG = StringDecoder.decode("") + this::class.java

    abstract fun getLayoutId(): Int
    abstract fun getRootViewId(): Int
    abstract fun createClickIntent(context: Context, appWidgetId: Int): PendingIntent

    private fun updateWidgets(context: Context?, manager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (context == null) return
        appWidgetIds?.forEach { appWidgetId ->
            val rootView = RemoteViews(context.packageName, getLayoutId())
            rootView.setOnClickPendingIntent(
                R.id.rootView,
                createClickIntent(context, appWidgetId)
            )
            manager?.updateAppWidget(appWidgetId, rootView)
        }
        Logger.log(TAG, StringDecoder.decode("") + appWidgetIds?.joinToString(StringDecoder.decode("")) + StringDecoder.decode("") + manager)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Logger.log(TAG, StringDecoder.decode(""))
        Logger.log(TAG, StringDecoder.decode("") + appWidgetIds.joinToString(StringDecoder.decode("")))
        NewAppWidgetManager.removeWidgets(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        Logger.log(TAG, StringDecoder.decode(""))
        Logger.log(TAG, StringDecoder.decode(""))
        NewAppWidgetManager.onIdle(context)
    }

    override fun onEnabled(context: Context) {
        Logger.log(TAG, StringDecoder.decode(""))
        Logger.log(TAG, StringDecoder.decode(""))
        NewAppWidgetManager.onWidgetEnabled(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null) {
            return
        }
        if (intent == null) {
            return
        }
        NewAppWidgetManager.dispatchIntent(context, intent)
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        Logger.log(TAG, StringDecoder.decode(""))
        Logger.log(TAG, StringDecoder.decode("") + oldWidgetIds?.joinToString(StringDecoder.decode("")) + StringDecoder.decode("") + newWidgetIds?.joinToString(StringDecoder.decode("")))
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        Logger.log(TAG, StringDecoder.decode(""))
        Logger.log(TAG, StringDecoder.decode("") + appWidgetIds?.joinToString(StringDecoder.decode("")))
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        updateWidgets(context, appWidgetManager, appWidgetIds)
        if (context == null) {
            return
        }
        NewAppWidgetManager.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
