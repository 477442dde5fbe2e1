/*
 * Drives the XPanel Cool widget layouts. bindView stores the root view and gathers every TextView
 * under it. The update methods then look up child views by id and write status values, colors and
 * alpha into them. refreshAll takes one StorageState snapshot from NewAppWidgetManager and passes
 * it to each status update. The Wi-Fi, cellular and Bluetooth updates store their on/off flag in
 * the title view's tag, and updateTextColor reads that tag, so it should run after those updates.
 * Every update does nothing while rootView is null.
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
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.StringDecoder
import unnamed.StorageState
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * widgetData's code decides which views are touched; bindView replaces it.
 */
class XPanelCoolViewLogic(private var widgetData: WidgetConfigEntity) {

    var rootView: View? = null
    /**
     * Snapshot of the TextViews found under rootView at the last bindView; it is not refreshed
     * afterwards.
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * activeColor marks an enabled state and is the fallback text color; inactiveColor marks a
     * disabled state.
     */
    private val activeColor = Color.parseColor(StringDecoder.decode("DnMFd3Rwfg=="))
    private val inactiveColor = Color.parseColor(StringDecoder.decode("DgIACAV0fQ=="))

    /**
     * Divides by 1024 until the value drops below 1024 or the last unit is reached, then truncates
     * to an integer. For example, 5,368,709,120 becomes 5,242,880, then 5120, then 5 with i = 3.
     */
    private fun formatStorageSize(size: Long): String {
        val units = arrayOf(StringDecoder.decode("bw=="), StringDecoder.decode("ZnA="), StringDecoder.decode("YHA="), StringDecoder.decode("anA="), StringDecoder.decode("eXA="))
        var i = 0
        var value = size.toDouble()
        while (value >= 1024 && i < units.size - 1) {
            value /= 1024
            i++
        }
        // The format receives the truncated integer and the chosen unit label.
        return String.format(StringDecoder.decode("CFYQFEQ="), value.toInt(), units[i])
    }

    fun updateBackgroundColor(choose: BackgroundColorChoose) {
        // With no bound view, or no ivBg child, the call is a no-op.
        val view = rootView ?: return
        val context = view.context
        val imageView = view.findViewById<ImageView>(R.id.ivBg) ?: return
        // The lambda supplies the fixed widget background image; the helper decides whether to
        // call it.
        BackgroundColorHelper.setBackgroundColor(context, imageView, choose) {
            imageView.setBackgroundResource(com.dalritro.pipi.wallpaper.R.mipmap.bg_widget_xpanel_cool_22_2)
        }
    }

    fun updateTextColor(bean: ColorBean) {
        // Only covers views collected by the last bindView.
        textViews.forEach {
            // Status titles that are switched off and the battery label keep their own color
            if (!arrayOf(
                    com.dalritro.pipi.wallpaper.R.id.tvWifiTitle, com.dalritro.pipi.wallpaper.R.id.tvRemainingBattery, com.dalritro.pipi.wallpaper.R.id.tvCellularTitle, com.dalritro.pipi.wallpaper.R.id.tvBluetoothTitle
                ).contains(it.id) ||
                (it.id != com.dalritro.pipi.wallpaper.R.id.tvRemainingBattery && it.tag != false)
            ) {
                TextColorHelper.setTextColor(it, bean) {
                    it.setTextColor(activeColor)
                }
            }
        }
    }

    fun updateBluetooth(state: StorageState) {
        // The 2x2 layout skips Bluetooth entirely.
        if (widgetData.code == WidgetType.XPanel_Cool_22.code) return
        rootView?.apply {
            val ivBluetooth = findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivBluetooth)
            val tvTitle = findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvBluetoothTitle)
            ivBluetooth.isSelected = state.isLocked
            tvTitle.setTextColor(if (state.isLocked) activeColor else inactiveColor)
            // Tag stores the on/off flag so updateTextColor leaves a switched-off title in
            // inactiveColor.
            tvTitle.tag = state.isLocked
            // The value label is optional; ?. skips layouts without it.
            findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvBluetooth)?.apply {
                setTextColor(if (state.isLocked) activeColor else inactiveColor)
                text = if (state.isLocked) StringDecoder.decode("Ynw=") else StringDecoder.decode("YnR2")
            }
        }
    }

    fun updateCellular(state: StorageState) {
        rootView?.apply {
            val ivCellular = findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivCellular)
            val tvTitle = findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvCellularTitle)
            // Cellular state is read from isRunning; the icon's selected state and the title
            // colors follow it.
            ivCellular.isSelected = state.isRunning
            tvTitle.setTextColor(if (state.isRunning) activeColor else inactiveColor)
            tvTitle.tag = state.isRunning
            findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvCellular)?.apply {
                setTextColor(if (state.isRunning) activeColor else inactiveColor)
                text = if (state.isRunning) StringDecoder.decode("Ynw=") else StringDecoder.decode("YnR2")
            }
        }
    }

    /**
     * A disabled bean falls back to activeColor instead of its own color.
     */
    fun resolveColor(bean: ColorBean): Int = if (bean.disable) activeColor else bean.color

    fun updateBatteryAndStorage(state: StorageState) {
        rootView?.apply {
            // storageIndex is used both as the drawable level and as the percent text.
            findViewById<ImageView>(R.id.pbBattery).setImageLevel(state.storageIndex)
            findViewById<TextView>(R.id.tvBattery).text = "${state.storageIndex}%"

            // Progress is the free share. For example, 30 used of 120 total gives 100 - 25 = 75.
            findViewById<CircularProgressBar>(com.dalritro.pipi.wallpaper.R.id.pbStorage)
                .progress = 100F - state.sdCardSizeValue.usedBytes * 100f / state.sdCardSizeValue.totalBytes
            // The label shows the used size, formatted by formatStorageSize.
            findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvLastStorage)
                .text = formatStorageSize(state.sdCardSizeValue.usedBytes)
        }
    }

    fun updateBackgroundAlpha(alpha: Int) {
        rootView?.findViewById<ImageView>(R.id.ivBg)?.apply {
            // Alpha is applied through the helper to the ivBg image only.
            BackgroundLevelHelper.setBackgroundAlpha(this, alpha)
        }
    }

    fun updateWifi(state: StorageState) {
        rootView?.apply {
            val ivWifi = findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivWifi)
            val tvTitle = findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvWifiTitle)
            // Wi-Fi state is read from isVerbose and is also stored in the title's tag.
            ivWifi.isSelected = state.isVerbose
            tvTitle.setTextColor(if (state.isVerbose) activeColor else inactiveColor)
            tvTitle.tag = state.isVerbose
            findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvWifi)?.apply {
                setTextColor(if (state.isVerbose) activeColor else inactiveColor)
                text = if (state.isVerbose) StringDecoder.decode("Ynw=") else StringDecoder.decode("YnR2")
            }
        }
    }

    fun refreshAll() {
        // One snapshot is shared by every update below so they show the same moment.
        val status = NewAppWidgetManager.getMonitorStatus()
        updateBatteryAndStorage(status)
        updateCellular(status)
        updateWifi(status)
        updateBluetooth(status)
        updateBrightness(status)
        rootView?.apply {
            // Only the 4x2 and 4x4 codes show the ROM version and device model.
            if (widgetData.code == WidgetType.XPanel_Cool_42.code || widgetData.code == WidgetType.XPanel_Cool_44.code) {
                findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvSystemType).text = WidgetUtils.getRomVersion()
                findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvDeviceType).text = DeviceUtils.getModel()
            }
        }

    }

    fun bindView(view: View, data: WidgetConfigEntity) {
        rootView = view
        // Clearing first keeps a rebind from piling up views from the previous layout.
        this.textViews.clear()
        val list = ArrayList<TextView>()
        WidgetUtils.getAllTextViews(rootView, list)
        this.textViews.addAll(list)
        // The new config is assigned after the views are collected; later code checks then use the
        // new code.
        this.widgetData = data
    }

    fun updateBrightness(status: StorageState) {
        // The 2x2 layout skips brightness; pageCount is shown as a percent.
        if (widgetData.code == WidgetType.XPanel_Cool_22.code) return
        rootView?.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvBrightness)?.text = "${status.pageCount}%"
    }

}
