package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSmartConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.XPanelSmartView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.DeviceStatusEvent
import unnamed.StringDecoder
import unnamed.WidgetAdapter
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions
import unnamed.WidgetUtils

class XPanelSmartAdapter : WidgetAdapter {

    constructor(widgetId: Int, config: WidgetConfigEntity) : super(widgetId, config)

    private var context: Context? = null

    override fun render(
        context: Context,
        manager: AppWidgetManager,
        options: WidgetOptions,
        config: WidgetConfigEntity
    ) {
        this.context = context
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        for (s in event.changes) {
            when (s) {
                StringDecoder.decode("") -> refresh()
                StringDecoder.decode("") -> refresh()
                StringDecoder.decode("") -> refresh()
            }
        }
    }

    private fun refresh() {

        if (context == null) {
            return
        }

        val context = context!!

        val root =
            LayoutInflater.from(context).inflate(R.layout.view_widget_xpanel_smart_42_1, null)
        var config = widgetConfig.parseConfig(XPanelSmartConfig::class.java)
        if (config == null) {
            config = XPanelSmartConfig.createDefault()
        }
        val defaultConfig = XPanelSmartConfig.createDefault()

        var ivBg: ImageView = root.findViewById(com.valmenix.mmbz.R.id.bg)
        // falls back to the default background resource
        BackgroundColorHelper.applyBackground(
            context, ivBg, config.backgroundColor
        ) { ivBg.setImageResource(defaultConfig.backgroundColor.resId) }
        BackgroundLevelHelper.applyAlpha(ivBg, config.alpha)

        val panelView: XPanelSmartView = root.findViewById(R.id.smartView)
        val monitorStatus = NewAppWidgetManager.monitorStatus
        panelView.setAvatar(config.avatar.customAvatarBean)
        panelView.setBattery(monitorStatus.storageIndex)
        panelView.setText(config.text.text)
        if (config.textColor.disable) {
            panelView.setTextColor(defaultConfig.textColor.color)
        } else {
            panelView.setTextColor(config.textColor.color)
        }

        val rView: RemoteViews =
            createRemoteViews(context, R.layout.layout_widget_custom_remote_temple_42)
        rView.setImageViewBitmap(com.valmenix.mmbz.R.id.bg, WidgetUtils.captureView(root, widgetConfig))
        rView.setOnClickPendingIntent(com.valmenix.mmbz.R.id.rootView, createPendingIntent(context, widgetId))
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, rView)

    }

}
