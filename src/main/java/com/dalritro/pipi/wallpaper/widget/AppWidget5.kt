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
 * 实现 AppWidgetProvider，添加相应的处理逻辑
 */
class AppWidget5 : AppWidgetProvider() {

    companion object {
        @JvmField
        val ACTION_UPDATE = StringDecoder.decode("")

        private fun setClickIntent(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.bindClickIntent(
                context,
                5,
                StringDecoder.decode(""),
                10005,
                views,
                R.id.rootView

            )
        }

        fun refresh(context: Context) {
            val views =
                RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget5)
            // 小部件刷新逻辑：包括时间、电量等
            val currentDate = Date()

            val simpleDateFormat =
                SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val dateFormat =
                SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)

            val simpleTime = simpleDateFormat.format(currentDate)
            val simpleDate = dateFormat.format(currentDate)
            val week = TimeUtils.getChineseWeek(currentDate)

            // 设置时间、日期
            views.setTextViewText(R.id.tvTime, simpleTime)
            views.setTextViewText(R.id.tvDate, "$simpleDate $week ${MyAppWidgetHelper.getLunarDate()}")

            // 获取并设置电池和存储信息
            val batteryLevel = MyAppWidgetHelper.getBatteryLevel()
            views.setTextViewText(R.id.tvChargeNum, "$batteryLevel%")
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, batteryLevel, false)

            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvStorageNum, MyAppWidgetHelper.getAvailableStorageSize().toString())
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbStorage, 100, MyAppWidgetHelper.getStorageUsedPercent(), false)
            setClickIntent(context, views)

            // 更新小部件
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetName = ComponentName(context, AppWidget5::class.java)
            appWidgetManager.updateAppWidget(widgetName, views)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // 遍历所有的小部件实例ID，更新所有的小部件
        for (appWidgetId in appWidgetIds) {
            refresh(context)
        }
    }

    override fun onEnabled(context: Context) {
        // 当第一个小部件创建时执行
        MyAppWidgetHelper.addWidgetId(5)
    }

    override fun onDisabled(context: Context) {
        // 当最后一个小部件被删除时执行
        MyAppWidgetHelper.removeWidgetId(5)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach {  }
    }
}
