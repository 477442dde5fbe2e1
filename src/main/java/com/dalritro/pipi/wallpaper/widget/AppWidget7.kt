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
class AppWidget7 : AppWidgetProvider() {

    companion object {
        @JvmField
        val ACTION_UPDATE = StringDecoder.decode("")

        private fun setClickIntent(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.bindClickIntent(
                context,
                7,
                StringDecoder.decode(""),
                10007,
                views,
                R.id.rootView

            )
        }

        fun refresh(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget7)
            // 小部件刷新逻辑：包括时间、农历
            val currentDate = Date()

            val simpleDateFormat =
                SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val dateFormat =
                SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)

            val simpleTime = simpleDateFormat.format(currentDate)
            val simpleDate = dateFormat.format(currentDate)
            val week = TimeUtils.getChineseWeek(currentDate)
            // 设置时间、日期、星期和农历
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvAppWeightTime, simpleTime)
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvAppWeightDate, simpleDate)
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvAppWeightWeek, week)
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvAppWeightCalendar, MyAppWidgetHelper.getLunarDate())

            setClickIntent(context, views)

            // 更新小部件
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetName = ComponentName(context, AppWidget7::class.java)
            appWidgetManager.updateAppWidget(widgetName, views)
        }
    }

    override fun onDisabled(context: Context) {
        // 当最后一个小部件被删除时执行
        MyAppWidgetHelper.removeWidgetId(7)
    }

    override fun onEnabled(context: Context) {
        // 当第一个小部件创建时执行
        MyAppWidgetHelper.addWidgetId(7)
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
            refresh(context)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {

    }
}
