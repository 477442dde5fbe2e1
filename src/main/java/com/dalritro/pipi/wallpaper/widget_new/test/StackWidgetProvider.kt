package com.dalritro.pipi.wallpaper.widget_new.test

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.Toast
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class StackWidgetProvider : AppWidgetProvider() {

    companion object {
        @JvmField
        val CLICK_ACTION = StringDecoder.decode("")
        @JvmField
        val EXTRA_ITEM_POSITION = StringDecoder.decode("")
    }
    

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray// 一个元素是当前视窗组件实例的ID，原始码这里用一个数组，也就是说允许多个实例
    ) {

        for (i in appWidgetIds.indices) {
            var targetIntent = Intent(context, GirdWidgetService::class.java).apply {
                putExtra(StringDecoder.decode("") , appWidgetIds[i])
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            var rv = RemoteViews(context.packageName, R.layout.test_widget_layout)
            rv.setRemoteAdapter(appWidgetIds[i], R.id.stack_view, targetIntent);
            rv.setEmptyView(R.id.stack_view, R.id.empty_view)
            
            val clickIntent = Intent(context, StackWidgetProvider::class.java).apply {
                action = CLICK_ACTION
                putExtra(StringDecoder.decode("") , appWidgetIds[i])
                targetIntent.data = Uri.parse(targetIntent.toUri(Intent.URI_INTENT_SCHEME))
            }

            rv.setPendingIntentTemplate(
                R.id.stack_view,
                PendingIntent.getBroadcast(context, 0,
                    clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            )

            appWidgetManager.updateAppWidget(appWidgetIds[i], rv)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }


    override fun onReceive(context: Context, intent: Intent) {
        val mgr = AppWidgetManager.getInstance(context)
        if (intent.action == CLICK_ACTION) {
            val appWidgetId = intent.getIntExtra(StringDecoder.decode("") , 0)
            val viewIndex = intent.getIntExtra(EXTRA_ITEM_POSITION, 0)
            Toast.makeText(context, StringDecoder.decode("").plus(viewIndex), Toast.LENGTH_SHORT).show()
        }
        super.onReceive(context, intent)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)

    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }
}
