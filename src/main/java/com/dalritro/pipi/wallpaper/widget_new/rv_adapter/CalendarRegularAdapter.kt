/*
 * Renders a calendar-style home-screen widget by building RemoteViews from one of two layouts. It
 * fills in the weekday and lunar date, colours the text, draws the background into a bitmap and
 * pushes the result to AppWidgetManager. render stores the Context and hands off to refreshWidget,
 * which reads its settings from getWidgetConfig(). The EventBus handler reuses that stored Context
 * to redraw, so render must have run once before any event can redraw the widget.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CalendarCustomConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundColorHelper
import unnamed.DeviceStatusEvent
import unnamed.StringDecoder
import unnamed.WidgetAdapter
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions
import unnamed.WidgetUtils

class CalendarRegularAdapter(widgetIdIn: Int, widgetConfigEntityIn: WidgetConfigEntity) :
    WidgetAdapter(widgetIdIn, widgetConfigEntityIn, false) {

    /**
     * Set by render and read by refreshWidget; while it is still null, refreshWidget returns
     * without drawing.
     */
    private var mContext: Context? = null


    /**
     * Gets the manager through AppWidgetManager.getInstance because the event handler also calls
     * this method and has no manager at hand.
     */
    private fun refreshWidget() {
        val widgetConfig = getWidgetConfig()
        val context = mContext ?: return
        // 自定义配置
        var customConfig = widgetConfig.parseConfig(CalendarCustomConfig::class.java)
        // A null result from parseConfig is replaced by the defaults for this widget code, so
        // every later read of customConfig is non-null.
        if (customConfig == null) {
            customConfig = CalendarCustomConfig.parse(widgetConfig.code)
        }
        // 默认配置
        val defaultConfig = CalendarCustomConfig.parse(widgetConfig.code)
        // 创建基本 RemoteViews
        val layout = if (widgetConfig.code == WidgetType.Calendar_Regular_1.code) {
            // Only Calendar_Regular_1 gets this layout; every other code falls through to the
            // other one.
            R.layout.layout_widget_non_mainstream_red_22
        } else {
            R.layout.layout_widget_cute_clouds_22
        }
        val remoteViews = createRemoteViews(context, layout)
        // --星期
        remoteViews.setTextViewText(R.id.textClock2, WidgetUtils.getWeekdayName())
        // --农历
        remoteViews.setTextViewText(R.id.textClock4, MyAppWidgetHelper.getLunarDate())
        // 字体颜色
        val textColor = if (customConfig.textColor.disable) {
            // A disabled custom colour falls back to the default config's colour, not to whatever
            // the layout itself declares.
            defaultConfig.textColor
        } else {
            customConfig.textColor
        }
        val textColorValue = textColor.getColor()
        remoteViews.setTextColor(R.id.textClock1, textColorValue)
        remoteViews.setTextColor(R.id.textClock2, textColorValue)
        remoteViews.setTextColor(R.id.textClock3, textColorValue)
        remoteViews.setTextColor(R.id.textClock4, textColorValue)
        // ImageView
        val layoutParams = WidgetUtils.getLayoutParams(context, widgetConfig)
        // 背景
        val ivBg = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            this.layoutParams = layoutParams
            // The lambda sets the default background resource; BackgroundColorHelper decides
            // whether and when it runs.
            BackgroundColorHelper.setBackground(context, this, customConfig.backgroundColor) {
                this.setImageResource(defaultConfig.backgroundColor.getResId())
            }
        }
        // RemoteViews cannot carry this live ImageView, so the view is drawn offscreen into a
        // bitmap of the layoutParams size with the custom alpha, and only the bitmap is sent.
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
        // Must be set before refreshWidget runs; the widgetConfig argument is not read, since
        // refreshWidget takes its config from getWidgetConfig().
        mContext = context
        refreshWidget()
    }

    /**
     * Delivered on the main thread; it redraws only when the event's action contains the decoded
     * marker string and ignores every other device-status event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(eventMsg: DeviceStatusEvent) {
        if (eventMsg.action.contains(StringDecoder.decode("aXNkdGh1cHJ7cXI="))) {
            refreshWidget()
        }
    }
}
