package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.blankj.utilcode.util.TimeUtils
import com.valmenix.mmbz.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.StringDecoder

/**
 * AppWidget3 - 时间、日期、电量与存储
 */
class AppWidget3 : AppWidgetProvider() {
    companion object {
        @JvmField
        val updateAction: String = StringDecoder.decode("")

        private fun bindClickIntent(context: Context, views: RemoteViews) {
            val action = StringDecoder.decode("")
            MyAppWidgetHelper.bindClickIntent(context, 3, action, 10003, views, R.id.rootView)
        }

        fun updateWidget(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget3)

            val now = Date()
            val timeFmt = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val dateFmt = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val week = TimeUtils.getChineseWeek(now)

            views.setTextViewText(R.id.tvTime, timeFmt.format(now))
            views.setTextViewText(R.id.tvDate, "${dateFmt.format(now)} $week ${MyAppWidgetHelper.getLunarDate()}")

            val battery = MyAppWidgetHelper.getBatteryLevel()
            views.setTextViewText(R.id.tvChargeNum, "$battery%")
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, battery, false)

            val storage = MyAppWidgetHelper.getAvailableStorageSize()
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvStorageNum, storage.toString())
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbStorage, 100, MyAppWidgetHelper.getStorageUsedPercent(), false)

            bindClickIntent(context, views)
            val thisWidget = ComponentName(context, AppWidget3::class.java)
            AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, views)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
        }
    }

    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(3)
    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(3)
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
}
