/*
 * Renders a simple clock widget in one of three sizes and can redraw itself later from EventBus
 * events. render stores the Context and calls refreshWidget, which takes its config from
 * getWidgetConfig(). refreshWidget picks the layout, colours the time views and shows a
 * month-and-day date on every layout except the 42 one. It also sets the clock pattern from the
 * configured 12/24-hour choice, draws the background into a bitmap and pushes the RemoteViews
 * through AppWidgetManager. Event-driven redraws depend on render having stored a Context first.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig

import java.util.Calendar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundColorHelper
import unnamed.DeviceStatusEvent
import unnamed.StringDecoder
import unnamed.TwoDigitFormatter
import unnamed.WidgetAdapter
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions
import unnamed.WidgetUtils

class ClockSimpleAdapter(widgetIdIn: Int, widgetConfigEntityIn: WidgetConfigEntity) :
    WidgetAdapter(widgetIdIn, widgetConfigEntityIn, false) {

    /**
     * Null until render runs; refreshWidget quietly returns while it is unset.
     */
    private var mContext: Context? = null


    /**
     * Gets the manager through AppWidgetManager.getInstance because the event handler reaches this
     * method without one.
     */
    private fun refreshWidget() {
        val widgetConfig = getWidgetConfig()
        val context = mContext ?: return
        // 自定义配置
        var customConfig = widgetConfig.parseConfig(ClockCustomConfig::class.java)
        // Null from parseConfig means the defaults for this code are used, so later reads need no
        // null checks.
        if (customConfig == null) {
            customConfig = ClockCustomConfig.parse(widgetConfig.code)
        }
        // 默认配置
        val defaultConfig = ClockCustomConfig.parse(widgetConfig.code)
        // 创建基本 RemoteViews
        val layout = if (widgetConfig.code == WidgetType.Clock_Simple_42.code) {
            // Clock_Simple_42 and Clock_Simple_44 each get their own layout; any other code uses
            // the 22 layout.
            R.layout.layout_widget_clock_simple_42_1
        } else if (widgetConfig.code == WidgetType.Clock_Simple_44.code) {
            R.layout.layout_widget_clock_simple_44_1
        } else {
            R.layout.layout_widget_clock_simple_22_1
        }
        val remoteViews = createRemoteViews(context, layout)
        // 字体颜色
        val textColor = if (customConfig.textColor.disable) {
            // A disabled custom colour falls back to the default config's colour.
            defaultConfig.textColor
        } else {
            customConfig.textColor
        }
        val textColorValue = textColor.getColor()
        // --时间和日期的颜色
        remoteViews.setTextColor(R.id.textClock1, textColorValue)
        remoteViews.setTextColor(R.id.textClock2, textColorValue)
        remoteViews.setTextColor(R.id.textClock3, textColorValue)
        remoteViews.setTextColor(R.id.textClock4, textColorValue)
        // 日期
        if (widgetConfig.code != WidgetType.Clock_Simple_42.code) {
            remoteViews.setTextColor(R.id.text2, textColorValue)
            // Calendar.MONTH counts from zero, so in March it returns 2, which becomes 3 before
            // formatting.
            val month = TwoDigitFormatter.format(Calendar.getInstance().get(Calendar.MONTH) + 1)
            val day = TwoDigitFormatter.format(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
            // Month and day are joined by the decoded separator and end with the literal 日.
            remoteViews.setTextViewText(R.id.text2, month + StringDecoder.decode("y664EQ==") + day + "日")
        }
        // --时间制（12/24小时）
        val is24HourFormat = customConfig.is24HourFormat
        // The pattern comes only from the custom config, so the device's 12/24-hour setting has no
        // say.
        val hhHHFormat = StringDecoder.decode(if (is24HourFormat) "ZXo=" else "RVo=")
        // Both calls set the same pattern on textClock3 under the two decoded property names, so
        // it shows regardless of which one the clock uses.
        remoteViews.setCharSequence(
            R.id.textClock3,
            StringDecoder.decode("XldEd1hEVVJBBwVlXUVD"),
            hhHHFormat
        )
        remoteViews.setCharSequence(
            R.id.textClock3,
            StringDecoder.decode("XldEd1hEVVJBBANlXUVD"),
            hhHHFormat
        )
        // ImageView
        val layoutParams = WidgetUtils.getLayoutParams(context, widgetConfig)
        // 背景
        val ivBg = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            this.layoutParams = layoutParams
            BackgroundColorHelper.setBackground(context, this, customConfig.backgroundColor) {
                // The fallback lambda sets the default background resource; BackgroundColorHelper
                // decides when it runs.
                this.setImageResource(defaultConfig.backgroundColor.getResId())
            }
        }
        // The background view is rendered offscreen to a bitmap of the layoutParams size with the
        // custom alpha, because RemoteViews carries the bitmap rather than the view.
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
        AppWidgetManager.getInstance(context).updateAppWidget(getWidgetId(), remoteViews)
    }

    override fun render(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetOptions: WidgetOptions,
        widgetConfig: WidgetConfigEntity
    ) {
        // Stored before the refresh so that later event-driven redraws have a Context to use.
        mContext = context
        refreshWidget()
    }

    /**
     * Runs on the main thread and redraws only when the event's action contains the decoded marker
     * string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(eventMsg: DeviceStatusEvent) {
        if (eventMsg.action.contains(StringDecoder.decode("aXNkdGh1cHJ7cXI="))) {
            refreshWidget()
        }
    }
}
