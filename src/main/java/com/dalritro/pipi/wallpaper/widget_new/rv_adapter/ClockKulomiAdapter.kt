/*
 * Renders a clock widget in a single pass inside render, choosing one of two layouts by widget
 * code. It applies the custom or default text colour and sets the clock's time pattern from the
 * configured 12/24-hour choice. It then draws the background into a bitmap and hands the
 * RemoteViews to the AppWidgetManager passed in. It keeps no Context and has no event handler, so
 * it redraws only when render is called again.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig

import unnamed.BackgroundColorHelper
import unnamed.StringDecoder
import unnamed.WidgetAdapter
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions
import unnamed.WidgetUtils

class ClockKulomiAdapter(widgetIdIn: Int, widgetConfigEntityIn: WidgetConfigEntity) :
    WidgetAdapter(widgetIdIn, widgetConfigEntityIn, false) {
    /**
     * Uses the appWidgetManager argument directly; widgetOptions is not read.
     */
    override fun render(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetOptions: WidgetOptions,
        widgetConfig: WidgetConfigEntity
    ) {
        // 自定义配置
        var customConfig = widgetConfig.parseConfig(ClockCustomConfig::class.java)
        // A null parse result is replaced by this code's defaults, so customConfig is non-null
        // from here on.
        if (customConfig == null) {
            customConfig = ClockCustomConfig.parse(widgetConfig.code)
        }
        // 默认配置
        val defaultConfig = ClockCustomConfig.parse(widgetConfig.code)
        // 创建基本 RemoteViews
        val layout = if (widgetConfig.code == WidgetType.Clock_Kulomi_42.code) {
            R.layout.layout_widget_clock_kulomi_42_1
        } else {
            R.layout.layout_widget_clock_kulomi_22_1
        }
        val remoteViews = createRemoteViews(context, layout)
        // 字体颜色
        val textColor = if (customConfig.textColor.disable) {
            // When the custom colour is disabled, the default config's colour is used instead.
            defaultConfig.textColor
        } else {
            customConfig.textColor
        }
        val textColorValue = textColor.getColor()
        // --时间
        remoteViews.setTextColor(R.id.textClock1, textColorValue)
        remoteViews.setTextColor(R.id.text1, textColorValue)
        remoteViews.setTextColor(R.id.text2, textColorValue)
        // The extra ids are coloured only for Clock_Kulomi_42, the same code that selected the 42
        // layout above.
        if (widgetConfig.code == WidgetType.Clock_Kulomi_42.code) {
            remoteViews.setTextColor(R.id.textClock2, textColorValue)
            remoteViews.setTextColor(R.id.textClock3, textColorValue)
            remoteViews.setTextColor(R.id.text3, textColorValue)
        }
        // --时间制（12/24小时）
        val is24HourFormat = customConfig.is24HourFormat
        // The pattern depends only on the custom config, so the device's own 12/24-hour setting
        // does not change it.
        val hhHHFormat = StringDecoder.decode(if (is24HourFormat) "ZXoKXFo=" else "RVoKXFo=")
        // Both setCharSequence calls target textClock1 with the same pattern, so the clock shows
        // it under whichever of the two decoded properties applies.
        remoteViews.setCharSequence(
            R.id.textClock1,
            StringDecoder.decode("XldEd1hEVVJBBwVlXUVD"),
            hhHHFormat
        )
        remoteViews.setCharSequence(
            R.id.textClock1,
            StringDecoder.decode("XldEd1hEVVJBBANlXUVD"),
            hhHHFormat
        )
        // ImageView
        val layoutParams = WidgetUtils.getLayoutParams(context, widgetConfig)
        // 背景
        val ivBg = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            this.layoutParams = layoutParams
            // The lambda applies the default background resource; BackgroundColorHelper decides
            // when to invoke it.
            BackgroundColorHelper.setBackground(context, this, customConfig.backgroundColor) {
                this.setImageResource(defaultConfig.backgroundColor.getResId())
            }
        }
        // The offscreen ImageView is rendered to a bitmap sized from layoutParams with the custom
        // alpha, since only the bitmap can travel inside RemoteViews.
        val ivBgBitmap = WidgetUtils.buildBitmap(
            ivBg,
            layoutParams.width,
            layoutParams.height,
            alpha = customConfig.alpha
        )
        remoteViews.setImageViewBitmap(com.valmenix.mmbz.R.id.ivBg, ivBgBitmap)
        // 设置点击事件
        remoteViews.setOnClickPendingIntent(com.valmenix.mmbz.R.id.rootView, createPendingIntent(context, getWidgetId()))
        // 应用小组件
        appWidgetManager.updateAppWidget(getWidgetId(), remoteViews)
    }
}
