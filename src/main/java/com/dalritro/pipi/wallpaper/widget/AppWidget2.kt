package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.valmenix.mmbz.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.StringDecoder

/**
 * AppWidget2 - 时间、日期、电量、存储、开关状态与机型
 */
class AppWidget2 : AppWidgetProvider() {
    companion object {
        @JvmField
        val updateAction: String = StringDecoder.decode("")

        private fun bindClickIntent(context: Context, views: RemoteViews) {
            val action = StringDecoder.decode("")
            MyAppWidgetHelper.bindClickIntent(context, 2, action, 10002, views, R.id.rootView)
        }

        fun updateWidget(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget2)

            val now = Date()
            val timeFmt = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val dateFmt = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val week = TimeUtils.getChineseWeek(now)

            views.setTextViewText(R.id.tvTime, timeFmt.format(now))
            views.setTextViewText(R.id.tvDate, dateFmt.format(now) + " " + week)

            val battery = MyAppWidgetHelper.getBatteryLevel()
            views.setTextViewText(R.id.tvChargeNum, StringDecoder.decode("") + battery + "%")
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, battery, false)

            val storage = MyAppWidgetHelper.getAvailableStorageSize()
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvStorageNum, StringDecoder.decode("") + storage)
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbStorage, 100, MyAppWidgetHelper.getStorageUsedPercent(), false)

            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvWifiSwitch, if (MyAppWidgetHelper.isWifiEnabled()) StringDecoder.decode("") else StringDecoder.decode(""))
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvDataSwitch, if (MyAppWidgetHelper.isMobileDataAvailable()) StringDecoder.decode("") else StringDecoder.decode(""))
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tv41, if (MyAppWidgetHelper.isBluetoothEnabled()) StringDecoder.decode("") else StringDecoder.decode(""))

            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvModel, DeviceUtils.getManufacturer() + " " + MyAppWidgetHelper.getDeviceModel())

            bindClickIntent(context, views)
            val thisWidget = ComponentName(context, AppWidget2::class.java)
            AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, views)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
        }
    }

    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(2)
    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(2)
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
