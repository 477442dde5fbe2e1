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
class AppWidget6 : AppWidgetProvider() {

    companion object {
        @JvmField
        val ACTION_UPDATE = StringDecoder.decode("")

        private fun setClickIntent(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.bindClickIntent(
                context,
                6,
                StringDecoder.decode(""),
                10006,
                views,
                R.id.rootView

            )
        }

        fun refresh(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget6)
            // 小部件刷新逻辑：包括时间、日期
            val currentDate = Date()

            val simpleDateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)

            val simpleTime = simpleDateFormat.format(currentDate)
            val simpleDate = dateFormat.format(currentDate)
            val week = TimeUtils.getChineseWeek(currentDate)

            // 设置时间、日期和星期
            views.setTextViewText(R.id.tvTime, simpleTime)
            views.setTextViewText(R.id.tvDate, "$simpleDate $week")

            setClickIntent(context, views)

            // 更新小部件
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetName = ComponentName(context, AppWidget6::class.java)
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
        MyAppWidgetHelper.addWidgetId(6)
    }

    override fun onDisabled(context: Context) {
        // 当最后一个小部件被删除时执行
        MyAppWidgetHelper.removeWidgetId(6)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach {  }
    }
}
