package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.valmenix.mmbz.R
import unnamed.StringDecoder

class AppWidget9 : AppWidgetProvider() {


    companion object {
        @JvmField
        val logTag = StringDecoder.decode("")

        fun updateWidget(context: Context) {
            val views = RemoteViews(
                context.packageName,
                com.dalritro.pipi.wallpaper.R.layout.app_widget9
            )

            bindClickIntent(context, views)

            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetName = ComponentName(context, AppWidget9::class.java)
            appWidgetManager.updateAppWidget(widgetName, views)
        }

        /**
         * 绑点击事件
         */
        private fun bindClickIntent(context: Context, views: RemoteViews) {

            val packageName = StringDecoder.decode("")
            val className = StringDecoder.decode("")
            val key: String = StringDecoder.decode("")

            var intent = Intent(StringDecoder.decode(""))
            intent.action = StringDecoder.decode("")
            intent.component = ComponentName(packageName, className)
            intent.putExtra(key, true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            var pendingIntent = PendingIntent.getActivity(
                context,
                10009,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            views.setOnClickPendingIntent(R.id.rootView, pendingIntent)
        }


    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(9)
    }

    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(9)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {

        }
    }
}
