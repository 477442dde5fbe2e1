/*
 * Drives the views of a classic white XPanel widget layout from a shared status snapshot. bindView
 * must run first: it stores the root view and gathers every TextView under it, and each update
 * method returns early while rootView is null. refreshAll reads NewAppWidgetManager.monitorStatus
 * once and hands it to each row updater in turn, then fills system and device names for the 42 and
 * 44 codes. The code in widgetSource decides which rows are drawn, while config, parsed once from
 * the constructor's code, supplies the fallback background and text colors.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.DeviceUtils
import com.valmenix.mmbz.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar

import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.StorageState
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * @desc：XPanel 经典白色效果生成 助手
 */
class XPanelClassicWhiteLogic(private var widgetSource: WidgetConfigEntity) {

    // 根视图
    var rootView: View? = null

    // 面板配置
    var config: XPanelConfig = XPanelConfig.fromCode(widgetSource.code)

    // 文本视图集合
    private val textViews = mutableListOf<TextView>()

    /**
     * 绑定视图与组件数据
     */
    fun bindView(newView: View, widgetSource: WidgetConfigEntity) {
        this.rootView = newView
        // Clearing first keeps TextViews from an earlier root out of the list, so a rebind never
        // recolors views from a previous layout.
        textViews.clear()
        // This local list shadows the field of the same name; it is filled from newView and then
        // appended to the field.
        val textViews = mutableListOf<TextView>()
        WidgetUtils.collectTextViews(newView, textViews)
        this.textViews.addAll(textViews)

        // Later code checks read this newly bound entity, but config is not rebuilt here and still
        // reflects the constructor's code.
        this.widgetSource = widgetSource
    }

    /**
     * 更新背景效果
     */
    fun updateBackgroundColor(backgroundColorChoose: BackgroundColorChoose) {
        val realRootView = rootView ?: return
        val context = realRootView.context
        // A layout without ivBg makes this call a no-op.
        val imgBgView = realRootView.findViewById<ImageView>(R.id.ivBg) ?: return
        // The lambda is the fallback given to the helper; Color.parseColor throws
        // IllegalArgumentException if config's background string is not a recognized color.
        BackgroundColorHelper.applyBackground(context, imgBgView, backgroundColorChoose) {
            imgBgView.setBackgroundColor(Color.parseColor(config.backgroundColor.color))
        }
    }

    /**
     * 更新文本颜色
     */
    fun updateTextColor(backgroundColor: ColorBean) {
        // Walks the list gathered in bindView, so nothing changes if no view has been bound.
        textViews.forEach { textView ->
            if (textView.id == com.dalritro.pipi.wallpaper.R.id.tvWifiTitle && textView.tag == false
                || textView.id == com.dalritro.pipi.wallpaper.R.id.tvCellularTitle && textView.tag == false
                || textView.id == com.dalritro.pipi.wallpaper.R.id.tvBluetoothTitle && textView.tag == false
            ) {
                // && binds tighter than ||, so each title is skipped only when its own tag is
                // exactly Boolean false; a null or other tag lets it be recolored.
                return@forEach
            }
            // The fallback lambda applies config's text color instead of the bean's.
            TextColorHelper.applyTextColor(
                textView = textView,
                bean = backgroundColor,
                doNotSetColor = { textView.setTextColor(config.textColor.color) }
            )
        }
    }

    /**
     * 更新背景透明度
     */
    fun setBackgroundAlpha(progress: Int) {
        val curRootView = rootView ?: return
        // ivBg may be absent, in which case the let block never runs and alpha is left alone.
        val ivBG = curRootView.findViewById<ImageView>(R.id.ivBg)
        ivBG?.let { iv ->
            // 对于 iv 的透明度进行调整
            BackgroundLevelHelper.applyAlpha(iv, progress)
        }
    }

    /**
     * 解析颜色
     */
    fun resolveColor(colorBean: ColorBean) = if (colorBean.disable) {
        // A disabled bean always resolves to opaque black whatever color it holds; otherwise its
        // stored color is returned unchanged.
        Color.BLACK
    } else {
        colorBean.color
    }



    /**
     * 更新 WiFi 状态
     */
    fun updateWifi(storageState: StorageState) {
        val realRootView = rootView ?: return
        val ivWifi = realRootView.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivWifi)
        val tvWifi = realRootView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvWifi)
        // Icon and label both follow isVerbose; the two encoded labels are the same ones used by
        // the cellular and bluetooth rows.
        if (storageState.isVerbose) {
            ivWifi.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_wifi_28d4cf_open)
            tvWifi.text = StringDecoder.decode("Ynw=")
        } else {
            ivWifi.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_wifi_gray_open)
            tvWifi.text = StringDecoder.decode("YnR2")
        }
    }


    /**
     * 更新蜂窝网络状态
     */
    fun updateCellular(storageState: StorageState) {
        val realRootView = rootView ?: return
        val ivCellular = realRootView.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivCellular)
        val tvCellular = realRootView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvCellular)
        // Same two encoded labels as the WiFi row, chosen here by isRunning.
        if (storageState.isRunning) {
            // 运行状态
            ivCellular.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_cellular_28d4cf_open)
            tvCellular.text = StringDecoder.decode("Ynw=")
        } else {
            // 未运行状态
            ivCellular.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_cellular_gray_open)
            tvCellular.text = StringDecoder.decode("YnR2")
        }
    }

    /**
     * 更新电池与存储信息
     */
    fun updateBatteryStorage(storageState: StorageState) {
        val realRootView = rootView ?: return
        // 更新电量进度
        val pbBattery = realRootView.findViewById<SimpleHorizontalProgressBar>(R.id.pbBattery)
        // storageIndex drives both the bar and the text below, so they always agree.
        pbBattery.progress = storageState.storageIndex
        // 更新内容
        val tvBattery = realRootView.findViewById<TextView>(R.id.tvBattery)
        // The text is a decoded prefix, the raw value and a percent sign; a value of 57 ends in
        // "57%".
        tvBattery.text = StringDecoder.decode("yqaF2LC514+v") + storageState.storageIndex + "%"

        // 更新环状百分比
        val cpStorage = realRootView.findViewById<CircularProgressBar>(com.dalritro.pipi.wallpaper.R.id.pbStorage)
        // Progress is the used share: available 32 of total 128 gives 100 - 25 = 75. The math is
        // float, so a zero total yields Infinity or NaN rather than an exception.
        cpStorage.progress = 100 - storageState.sdCardSizeValue.availableSize() * 100f / storageState.sdCardSizeValue.totalSize()
        // 剩余存储大小
        val tvLastStorage = realRootView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvLastStorage)
        // Shows the available amount, not the used one that the ring displays.
        tvLastStorage.text = StringDecoder.decode("yLuZ3ous") + WidgetUtils.formatFileSize(storageState.sdCardSizeValue.availableSize())

        // Only the 44 layout carries the memory ring and memory labels.
        if (widgetSource.code == WidgetType.XPanel_Classic_44.code) {
            // 特殊处理内存的数据显示
            val cpMemory = realRootView.findViewById<CircularProgressBar>(com.dalritro.pipi.wallpaper.R.id.pbMemory)
            // Same used-share formula as storage, applied to memory: available 2 of 8 gives 75.
            cpMemory.progress = 100 - storageState.memoryInfoValue.availableSize() * 100f / storageState.memoryInfoValue.totalSize()
            // 剩余内存大小
            val tvLastMemory = realRootView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvLastMemory)
            // 总内存大小
            val tvTotalMemory = realRootView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvTotalMemory)
            tvLastMemory.text = StringDecoder.decode("yLuZ1Yqv14+v") + WidgetUtils.formatFileSize(storageState.memoryInfoValue.availableSize())
            // Both labels share one decoded prefix; only the value differs, available above and
            // total here.
            tvTotalMemory.text = StringDecoder.decode("yLuZ1Yqv14+v") + WidgetUtils.formatFileSize(storageState.memoryInfoValue.totalSize())
        }
    }

    /**
     * 更新亮度信息
     */
    fun updateBrightness(storageState: StorageState) {
        // Returns before the rootView check, so the 22 layout never touches brightness views.
        if (widgetSource.code == WidgetType.XPanel_Classic_22.code) {
            // Classic_22 规格不绘制亮度信息
            return
        }
        val realRootView = rootView ?: return
        val ivBrightness = realRootView.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivBrightness)
        // Any positive pageCount picks the open icon; zero or below shows the gray one.
        if (storageState.pageCount > 0) {
            // 开启状态
            ivBrightness.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_brightness_28d4cf_open)
        } else {
            ivBrightness.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_brightness_gray)
        }
        // 亮度数值
        val tvBrightness = realRootView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvBrightness)
        // The brightness text view is optional and skipped when the layout lacks it; 40 shows as
        // "40%".
        tvBrightness?.let {
            tvBrightness.text = storageState.pageCount.toString() + "%"
        }
    }

    /**
     * 更新蓝牙状态
     */
    fun updateBluetooth(storageState: StorageState) {
        // As with brightness, the 22 layout leaves the bluetooth row untouched.
        if (widgetSource.code == WidgetType.XPanel_Classic_22.code) {
            // Classic_22 规格不绘制蓝牙信息
            return
        }
        val realRootView = rootView ?: return
        val ivBluetooth = realRootView.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivBluetooth)
        // isLocked alone picks between the open and gray icons.
        if (storageState.isLocked) {
            // 开启状态
            ivBluetooth.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_blueteeth_28d4cf_open)
        } else {
            ivBluetooth.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_blueteeth_gray)
        }
        // 蓝牙名称
        val tvBluetooth = realRootView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvBluetooth)
        tvBluetooth?.let {
            // The text follows isLocked, the same flag as the icon above, with the same strings as
            // the cellular row.
            tvBluetooth.text = StringDecoder.decode(if (storageState.isLocked) "Ynw=" else "YnR2")
        }
    }

    /**
     * 更新视图的状态
     */
    fun refreshAll() {
        // Reading the snapshot once means every row below reflects the same state.
        val storageState = NewAppWidgetManager.monitorStatus
        updateWifi(storageState)
        updateCellular(storageState)
        updateBatteryStorage(storageState)
        updateBrightness(storageState)
        updateBluetooth(storageState)

        val curCode = widgetSource.code
        // Each updater above checks rootView itself, so this check only guards the name fields
        // below.
        val realRootView = rootView ?: return
        // Only the 42 and 44 layouts show the system and device names.
        if (curCode == WidgetType.XPanel_Classic_42.code
            || curCode == WidgetType.XPanel_Classic_44.code
        ) {
            // 系统名称 、 设备名称
            // 系统名称
            val tvSystemType = realRootView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvSystemType)
            // The ROM version string comes from WidgetUtils and is written as returned.
            tvSystemType.text = WidgetUtils.getRomVersion()

            // 设备名称
            val tvDeviceType = realRootView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvDeviceType)
            // The model name comes from the utilcode DeviceUtils helper.
            tvDeviceType.text = DeviceUtils.getModel()
        }
    }
}
