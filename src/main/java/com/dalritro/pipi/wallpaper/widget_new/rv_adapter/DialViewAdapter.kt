package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherQueryManager
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DialViewLogic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundColorHelper
import unnamed.DeviceStatusEvent
import unnamed.StringDecoder
import unnamed.WidgetAdapter
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions
import unnamed.WidgetUtils

class DialViewAdapter(appWidgetId: Int, config: WidgetConfigEntity) : WidgetAdapter(appWidgetId, config) {

    private var context: Context? = null

    // 使用独立的视图逻辑处理类
    private val viewLogic = DialViewLogic()
    private val weatherCallback = object : WeatherQueryManager.ResultCallback {
        override fun onResult(widgetId: Int, locationWeather: WeatherFetcher.LocationWeather) {
            if (this@DialViewAdapter.widgetId != widgetId) return
            if (config.code == WidgetType.XPanel_Dial_Vintage.code) {
                updateVintageClockDial()
            } else if (config.code == WidgetType.XPanel_Dial_Broken_Screen.code) {
                updateBrokenScreenDial()
            }
        }
    }

    private fun updateSimpleClockDial() {
        val ctx = context ?: return
        val mView = LayoutInflater.from(ctx)
            .inflate(R.layout.view_widget_dial_simple_22_1, null)
        val clockCustomConfig = widgetConfig.parseConfig(ClockCustomConfig::class.java)
            ?: ClockCustomConfig.fromCode(widgetConfig.code)

        viewLogic.updateDialInfo(mView, ctx, widgetConfig)
        viewLogic.updateTextColor(mView, ctx, widgetConfig, clockCustomConfig)
        viewLogic.updateBackground(mView, ctx, widgetConfig, clockCustomConfig)
        viewLogic.updateAlpha(mView, ctx, widgetConfig, clockCustomConfig)

        val rv = createRemoteViews(ctx, R.layout.layout_widget_dial_simple_22_1)
        rv.setImageViewBitmap(com.valmenix.mmbz.R.id.ivBg, WidgetUtils.captureRoundedWidget(mView, widgetConfig))
        rv.setOnClickPendingIntent(com.valmenix.mmbz.R.id.rootView, createPendingIntent(ctx, widgetId))
        val awm = AppWidgetManager.getInstance(ctx)
        awm.updateAppWidget(widgetId, rv)
    }

    private fun updateBrokenScreenDial() {
        val ctx = context ?: return
        val mView = LayoutInflater.from(ctx)
            .inflate(R.layout.view_widget_xpanel_broken_screen_clock_22_1, null)
        val clockCustomConfig = widgetConfig.parseConfig(ClockWeatherConfig::class.java)
            ?: ClockWeatherConfig()

        viewLogic.updateDialInfo(mView, ctx, widgetConfig)
        val weatherResult = WeatherQueryManager.getInstance().getResult(widgetId)
        viewLogic.updateTemperature(mView, ctx, widgetConfig, clockCustomConfig, weatherResult)

        val rv = createRemoteViews(ctx, R.layout.layout_widget_xpanel_broken_screen_clock_22_1)
        rv.setImageViewBitmap(com.valmenix.mmbz.R.id.bg, WidgetUtils.captureWidgetView(mView, widgetConfig))
        val bgView = LayoutInflater.from(ctx)
            .inflate(R.layout.layout_widget_custom_remote_temple_22, null)
        val ivMain = bgView.findViewById<ImageView>(com.valmenix.mmbz.R.id.bg)
        BackgroundColorHelper.applyBackgroundColor(ctx, ivMain, clockCustomConfig.backgroundColor) {}
        rv.setImageViewBitmap(
            com.valmenix.mmbz.R.id.ivBg,
            WidgetUtils.captureRoundedWidget(ivMain, widgetConfig, alpha = clockCustomConfig.alpha)
        )
        rv.setOnClickPendingIntent(com.valmenix.mmbz.R.id.rootView, createPendingIntent(ctx, widgetId))

        val blackRv = createRemoteViews(ctx, R.layout.layout_widget_anim_container_22)
        blackRv.removeAllViews(R.id.flAnimationContainer)
        blackRv.addView(R.id.flAnimationContainer, rv)
        val awm = AppWidgetManager.getInstance(ctx)
        awm.updateAppWidget(widgetId, blackRv)
    }

    private fun updateTaikongrenDial() {
        val ctx = context ?: return
        val mView = LayoutInflater.from(ctx)
            .inflate(R.layout.view_widget_dial_taikongren_22_1, null)

        viewLogic.updateDialInfo(mView, ctx, widgetConfig)

        val rv = createRemoteViews(ctx, R.layout.layout_widget_dial_taikongren_22_1)
        rv.setImageViewBitmap(com.valmenix.mmbz.R.id.ivBg, WidgetUtils.captureWidgetView(mView, widgetConfig))
        rv.setOnClickPendingIntent(com.valmenix.mmbz.R.id.rootView, createPendingIntent(ctx, widgetId))

        val blackRv = createRemoteViews(ctx, R.layout.layout_widget_anim_container_22)
        blackRv.removeAllViews(R.id.flAnimationContainer)
        blackRv.addView(R.id.flAnimationContainer, rv)
        val awm = AppWidgetManager.getInstance(ctx)
        awm.updateAppWidget(widgetId, blackRv)
    }

    private fun updateVintageClockDial() {
        val ctx = context ?: return
        val mView = LayoutInflater.from(ctx)
            .inflate(R.layout.view_widget_xpanel_vintage_clock_44_1, null)
        val clockCustomConfig = widgetConfig.parseConfig(ClockWeatherConfig::class.java)
            ?: ClockWeatherConfig()

        viewLogic.updateDialInfo(mView, ctx, widgetConfig)
        viewLogic.updateBackground(mView, ctx, widgetConfig, clockCustomConfig)
        viewLogic.updateAlpha(mView, ctx, widgetConfig, clockCustomConfig)
        val weatherResult = WeatherQueryManager.getInstance().getResult(widgetId)
        viewLogic.updateTemperature(mView, ctx, widgetConfig, clockCustomConfig, weatherResult)

        val rv = createRemoteViews(ctx, R.layout.layout_widget_xpanel_vintage_clock_44_1)
        rv.setImageViewBitmap(com.valmenix.mmbz.R.id.bg, WidgetUtils.captureRoundedWidget(mView, widgetConfig))
        rv.setOnClickPendingIntent(com.valmenix.mmbz.R.id.rootView, createPendingIntent(ctx, widgetId))

        val blackRv = createRemoteViews(ctx, R.layout.layout_widget_anim_container_44)
        blackRv.removeAllViews(R.id.flAnimationContainer)
        blackRv.addView(R.id.flAnimationContainer, rv)
        val awm = AppWidgetManager.getInstance(ctx)
        awm.updateAppWidget(widgetId, blackRv)
    }

    private fun updateMacaronDial() {
        val ctx = context ?: return
        val mView = LayoutInflater.from(ctx)
            .inflate(R.layout.view_widget_dial_macaron_22_1, null)

        viewLogic.updateDialInfo(mView, ctx, widgetConfig)

        val rv = createRemoteViews(ctx, R.layout.layout_widget_dial_macaron_22_1)
        rv.setImageViewBitmap(com.valmenix.mmbz.R.id.ivBg, WidgetUtils.captureWidgetView(mView, widgetConfig))
        rv.setOnClickPendingIntent(com.valmenix.mmbz.R.id.rootView, createPendingIntent(ctx, widgetId))

        val blackRv = createRemoteViews(ctx, R.layout.layout_widget_anim_container_22)
        blackRv.removeAllViews(R.id.flAnimationContainer)
        blackRv.addView(R.id.flAnimationContainer, rv)
        val awm = AppWidgetManager.getInstance(ctx)
        awm.updateAppWidget(widgetId, blackRv)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        if (widgetConfig.code == WidgetType.XPanel_Dial_Macaron.code) {
            if (event.tags.contains(StringDecoder.decode(""))) {
                updateMacaronDial()
            }
        } else if (widgetConfig.code == WidgetType.XPanel_Dial_Taikongren.code) {
            if (event.tags.contains(StringDecoder.decode(""))) {
                updateTaikongrenDial()
            }
        } else if (widgetConfig.code == WidgetType.XPanel_Dial_Vintage.code) {
            if (event.tags.containsAll(
                    listOf(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                    )
                )
            ) {
                updateVintageClockDial()
            }
        } else if (widgetConfig.code == WidgetType.XPanel_Dial_Broken_Screen.code) {
            updateBrokenScreenDial()
        }
    }

    override fun onRelease() {
        super.onRelease()
        when (widgetConfig.code) {
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code,
                -> {
                WeatherQueryManager.getInstance().removeQuery(widgetId)
            }
        }
    }

    override fun render(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetOptions: WidgetOptions, widgetConfig: WidgetConfigEntity
    ) {
        this.context = context
        when (this.widgetConfig.code) {
            WidgetType.XPanel_Dial_Macaron.code -> {
                updateMacaronDial()
            }
            WidgetType.XPanel_Dial_Taikongren.code -> {
                updateTaikongrenDial()
            }
            WidgetType.Clock_Dial_Simple.code -> {
                updateSimpleClockDial()
            }
            WidgetType.XPanel_Dial_Vintage.code -> {
                updateVintageClockDial()
            }
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                updateBrokenScreenDial()
            }
        }
        when (this.widgetConfig.code) {
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code,
                -> {
                val clockCustomConfig = this.widgetConfig.parseConfig(ClockWeatherConfig::class.java)
                    ?: ClockWeatherConfig()
                WeatherQueryManager.getInstance()
                    .fetchWeather(
                        widgetId,
                        clockCustomConfig.customArea.locationBean,
                        clockCustomConfig.customArea.dailyNum,
                        weatherCallback
                    )
            }
        }
    }
}
