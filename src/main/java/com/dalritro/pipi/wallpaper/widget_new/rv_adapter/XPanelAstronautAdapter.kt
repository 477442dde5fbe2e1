package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import com.blankj.utilcode.util.DeviceUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundColorHelper
import unnamed.WidgetAdapter
import unnamed.DeviceStatusEvent
import unnamed.StorageState
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetBitmapHelper
import unnamed.WidgetConfig2
import unnamed.WidgetDataSource

/**
 * XPanel 宇航员样式小组件
 */
class XPanelAstronautAdapter(id: Int, er: WidgetConfig2) : WidgetAdapter(id, er) {

    private var defaultConfig: XPanelConfig = XPanelConfig.fromCode(er.code)

    override fun onUpdate(
        context: Context,
        manager: AppWidgetManager,
        dr: WidgetDataSource,
        er: WidgetConfig2
    ) {
        // 按小组件尺寸加载对应布局
        val view: View
        if (er.code == WidgetType.XPanel_Astronaut_44.code) {
            view = View.inflate(context, R.layout.view_xpanel_astronaut_44_1_layer1, null)
        } else if (er.code == WidgetType.XPanel_Astronaut_42.code) {
            view = View.inflate(context, R.layout.view_xpanel_astronaut_42_1_layer1, null)
        } else {
            view = View.inflate(context, R.layout.view_xpanel_astronaut_22_1_layer1, null)
        }

        // 解析配置，为空时使用默认值
        val data = widgetConfig.parseConfig(XPanelConfig::class.java) ?: defaultConfig
        appContext = context
        // 应用颜色配置（带错误处理）
        val textViews = ArrayList<TextView>()
        collectTextViews(view, textViews)
        for (tv in textViews) {
            TextColorHelper.applyTextColor(tv, data.textColor) { tv.setTextColor(defaultConfig.textColor.getColor()) }
        }
        // 应用背景配置（带错误处理）
        val imgBgView = view.findViewById<ImageView>(com.valmenix.mmbz.R.id.imgBg)
        BackgroundColorHelper.applyBackground(context, imgBgView, data.backgroundColor) { imgBgView.setBackgroundColor(Color.parseColor(defaultConfig.backgroundColor.getColor())) }
        widgetView = view
        updateSystemInfo()
        updateRemoteViews()
    }

    private var widgetView: View? = null
    private lateinit var appContext: Context
    /**
     * 根据小组件配置，获取不同样式的远程视图，并更新内容
     */
    private fun updateRemoteViews() {

        val view = widgetView ?: return
        val pendingAppWidgetViews: RemoteViews

        val config = widgetConfig.parseConfig(XPanelConfig::class.java) ?: defaultConfig
        if (widgetConfig.code == WidgetType.XPanel_Astronaut_44.code) {
            pendingAppWidgetViews = createRemoteViews(appContext, R.layout.view_xpanel_astronaut_44_1_layer2)
            val width44 = appContext.resources.getDimensionPixelSize(R.dimen.pipi_dp_305)
            val height44 = appContext.resources.getDimensionPixelSize(R.dimen.pipi_dp_320)
            pendingAppWidgetViews.setImageViewBitmap(
                com.valmenix.mmbz.R.id.bg, WidgetBitmapHelper.createViewBitmap(
                    widgetView = view, width = width44, height = height44
                )
            )
            pendingAppWidgetViews.setTextColor(R.id.tvDate2,config.textColor.getColor())
        } else if (widgetConfig.code == WidgetType.XPanel_Astronaut_42.code) {
            pendingAppWidgetViews = createRemoteViews(appContext, R.layout.view_xpanel_astronaut_42_1_layer2)
            val width42 = appContext.resources.getDimensionPixelSize(R.dimen.pipi_dp_305)
            val height42 = appContext.resources.getDimensionPixelSize(R.dimen.pipi_dp_145)
            pendingAppWidgetViews.setImageViewBitmap(
                com.valmenix.mmbz.R.id.bg, WidgetBitmapHelper.createViewBitmap(
                    widgetView = view, width = width42, height = height42
                )
            )
        } else {
            pendingAppWidgetViews = createRemoteViews(appContext, R.layout.view_xpanel_astronaut_22_1_layer2)
            val size = appContext.resources.getDimensionPixelSize(R.dimen.pipi_dp_140)
            pendingAppWidgetViews.setImageViewBitmap(
                com.valmenix.mmbz.R.id.bg, WidgetBitmapHelper.createViewBitmap(
                    widgetView = view, width = size, height = size
                )
            )
        }
        pendingAppWidgetViews.setTextColor(com.valmenix.mmbz.R.id.tvTime,config.textColor.getColor())
        pendingAppWidgetViews.setTextColor(R.id.tvWeek,config.textColor.getColor())
        pendingAppWidgetViews.setTextColor(com.valmenix.mmbz.R.id.tvDate,config.textColor.getColor())
        pendingAppWidgetViews.setTextColor(R.id.tvDate2,config.textColor.getColor())
        pendingAppWidgetViews.setTextColor(R.id.tvAP,config.textColor.getColor())

        pendingAppWidgetViews.setOnClickPendingIntent(
            R.id.clickCellular, PendingIntent.getActivity(
                appContext, 100, WidgetBitmapHelper.getSettingsActivityIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        pendingAppWidgetViews.setOnClickPendingIntent(
            R.id.clickWifi, PendingIntent.getActivity(
                appContext, 100, WidgetBitmapHelper.getNewTaskIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        pendingAppWidgetViews.setOnClickPendingIntent(com.valmenix.mmbz.R.id.rootView, createPendingIntent(appContext,widgetId))
        AppWidgetManager.getInstance(appContext).updateAppWidget(widgetId,pendingAppWidgetViews)
    }

    private fun updateWifi(ms: StorageState) {
        // WiFi状态
        val ivWifi = widgetView?.findViewById<ImageView>(R.id.ivWifi)
        val tvWifi = widgetView?.findViewById<TextView>(R.id.tvWifi)
        if (ms.isVerbose) {
            ivWifi?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_3)
            tvWifi?.setText(StringDecoder.decode(""))
        } else {
            ivWifi?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_7)
            tvWifi?.setText(StringDecoder.decode(""))
        }
    }

    private fun updateCellular(ms: StorageState) {
        // 蜂窝数据状态
        val ivCellular = widgetView?.findViewById<ImageView>(R.id.ivCellular)
        val tvCellular = widgetView?.findViewById<TextView>(R.id.tvCellular)
        if (ms.isRunning) {
            ivCellular?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_1)
            tvCellular?.setText(StringDecoder.decode(""))
        } else {
            ivCellular?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_5)
            tvCellular?.setText(StringDecoder.decode(""))
        }

    }
    private fun updateBluetooth(ms: StorageState) {
        // 蓝牙状态
        val ivBluetooth = widgetView?.findViewById<ImageView>(R.id.ivBluetooth)
        val tvBluetooth = widgetView?.findViewById<TextView>(R.id.tvBluetooth)
        if (ms.isLocked) {
            ivBluetooth?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_2)
            tvBluetooth?.setText(StringDecoder.decode(""))
        } else {
            ivBluetooth?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_6)
            tvBluetooth?.setText(StringDecoder.decode(""))
        }
    }
    private fun updateBattery(ms: StorageState) {
        // 电池与存储信息显示
        widgetView?.let { view ->
            // 小组件中的电池信息
            view.findViewById<ProgressBar>(com.valmenix.mmbz.R.id.pbBattery)?.progress = ms.storageIndex
            view.findViewById<TextView>(com.valmenix.mmbz.R.id.tvBattery)?.text = "${ms.storageIndex}%"

            view.findViewById<CircularProgressBar>(R.id.pbStorage)?.progress =ms.sdCardSizeValue.used*100f / ms.sdCardSizeValue.total
            view.findViewById<TextView>(R.id.tvLastStorage)?.text =StringDecoder.decode("")+ WidgetBitmapHelper.formatFileSize(ms.sdCardSizeValue.used)
            view.findViewById<TextView>(R.id.tvTotalStorage)?.text =StringDecoder.decode("")+ WidgetBitmapHelper.formatFileSize(ms.sdCardSizeValue.total)
        }
    }

    private fun updateBrightness(ms: StorageState) {
        // 屏幕亮度
        val ivBrightness = widgetView?.findViewById<ImageView>(R.id.ivBrightness)
        val tvBrightness = widgetView?.findViewById<TextView>(R.id.tvBrightness)
        if (ms.pageCount > 0) {
            ivBrightness?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_4)
            tvBrightness?.setText(StringDecoder.decode(""))
        } else {
            ivBrightness?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_8)
            tvBrightness?.setText(StringDecoder.decode(""))
        }
    }

    /**
     * 更新系统信息
     */
    private fun updateSystemInfo() {
        val ms = NewAppWidgetManager.getMonitorStatus()
        // 更新 WiFi状态到Widget
        updateWifi(ms)
        // 更新 蜂窝数据状态到Widget
        updateCellular(ms)
        // 更新 电池信息显示到Widget
        updateBattery(ms)
        // 更新 亮度 到Widget
        updateBrightness(ms)
        // 更新 蓝牙 到Widget
        updateBluetooth(ms)
        // 系统信息显示
        widgetView?.let { view ->
            // 只在特定样式中显示详细系统信息
            if (widgetConfig.code == WidgetType.XPanel_Astronaut_42.code||widgetConfig.code == WidgetType.XPanel_Astronaut_44.code) {
                view.findViewById<TextView>(R.id.tvSystemType)?.text =
                    WidgetBitmapHelper.getRomVersion()
            }
            if (widgetConfig.code == WidgetType.XPanel_Astronaut_42.code||widgetConfig.code == WidgetType.XPanel_Astronaut_44.code) {
                view.findViewById<TextView>(R.id.tvDeviceType)?.text = DeviceUtils.getModel()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ns: DeviceStatusEvent) {
        Tag.logWithTag(StringDecoder.decode("") + ns.changedKeys.joinToString(StringDecoder.decode("")),
            StringDecoder.decode(""))
        val ms = NewAppWidgetManager.getMonitorStatus()
        for (item in ns.changedKeys) {
            when (item) {
                StringDecoder.decode("") -> updateWifi(ms)
                StringDecoder.decode("") ->  updateBluetooth(ms)
                StringDecoder.decode("") ->  updateCellular(ms)
                StringDecoder.decode("") ->  updateBattery(ms)
                StringDecoder.decode("") ->  updateBrightness(ms)
            }
        }
        updateRemoteViews()
    }

    // region 私有辅助方法
    private fun collectTextViews(view: View?, list: ArrayList<TextView>): Int {
        if (view == null) return 0
        if (view !is ViewGroup) {
            // 传入的是非组件
            if (view is TextView) list.add(view)
            return 1
        }
        var res = 0
        for (i in 0 until view.childCount) {
            var child = view.getChildAt(i)
            if (child is ViewGroup) {
                res += collectTextViews(view.getChildAt(i), list)
            } else {
                if (child is TextView) list.add(child)
                res++
            }
        }
        return res
    }
}
