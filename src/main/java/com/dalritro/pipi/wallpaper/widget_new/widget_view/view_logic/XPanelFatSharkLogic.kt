/*
 * Fills in a home-screen widget view for the XPanel fat shark layouts from one StorageState
 * snapshot, and restyles the widget's background and text. bindWidget reads that snapshot once
 * through NewAppWidgetManager.getMemoryInfo. It passes the snapshot to the four toggle updaters
 * and then to updateResourceViews, so every part shows the same reading. The widget code decides
 * which views are written, and each layout must contain the views its code reaches. Text coloring
 * works on a cached list, so collectTextViews must run on the view before updateTextColors has
 * anything to color.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar
import kotlin.math.ceil
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.StringDecoder
import unnamed.StorageState
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

class XPanelFatSharkLogic {

    /**
     * Returns used and total as whole gigabytes joined by a slash, plus a decoded suffix. For
     * example, 3.2 GB used of 7.6 GB gives "4/8" before the suffix.
     */
    private fun formatUsage(used: Long, total: Long): String {
        // 字节按浮点除法换算为 GB
        val gbFactor = 1024 * 1024 * 1024L
        // The division is done in floating point and ceil rounds up, so 1.9 GB used shows as 2,
        // and anything above 0 but under 1 GB shows as 1.
        val usedGb = ceil(used.toDouble() / gbFactor).toInt()
        val totalGb = ceil(total.toDouble() / gbFactor).toInt()
        return "$usedGb/$totalGb" + StringDecoder.decode("anA=")
    }

    /**
     * The battery bar and percent text are set for every code. storageIndex is passed through
     * unchanged, so its range is whatever StorageState supplies.
     */
    fun updateResourceViews(view: View, config: WidgetConfigEntity, memory: StorageState) {
        val ivBattery = view.findViewById<SimpleHorizontalProgressBar>(R.id.ivBattery)
        ivBattery.progress = memory.storageIndex

        val tvBattery = view.findViewById<TextView>(com.valmenix.mmbz.R.id.tvBattery)
        tvBattery.setText("${memory.storageIndex}%")

        if (config.code == WidgetType.XPanel_Fat_Shark_44.code) {
            val memRate = memory.memoryInfoValue

            val pbMemory = view.findViewById<CircularProgressBar>(R.id.pbMemory)
            // The ring shows the share left free, not the share used. For example, 3 GB used of 8
            // GB gives 100 - 37.5 = 62.5.
            pbMemory.progress = 100 - ((memRate.used * 100f) / memRate.total)

            val tvLastMemory = view.findViewById<TextView>(R.id.tvLastMemory)
            tvLastMemory.text = formatUsage(memRate.used, memRate.total)
        }
        // The storage ring and text appear for both the 42 and 44 codes, while the memory block
        // above runs only for 44. A 42 layout therefore needs no pbMemory or tvLastMemory.
        if (config.code == WidgetType.XPanel_Fat_Shark_42.code || config.code == WidgetType.XPanel_Fat_Shark_44.code) {
            val storageInfo = memory.sdCardSizeValue
            view.findViewById<CircularProgressBar>(R.id.pbStorage).progress =
                100 - ((storageInfo.used * 100f) / storageInfo.total)

            view.findViewById<TextView>(R.id.tvLastStorage).text =
                formatUsage(storageInfo.used, storageInfo.total)
        }
    }

    fun bindWidget(view: View, config: WidgetConfigEntity) {
        val storageState = NewAppWidgetManager.getMemoryInfo()
        // The 22 code skips the four toggle updaters, so its layout need not contain their views.
        // The resource step still runs for every code.
        if (config.code != WidgetType.XPanel_Fat_Shark_22.code) {
            updateWifi(view, config, storageState)
            updateCellular(view, config, storageState)
            updateBrightness(view, config, storageState)
            updateBluetooth(view, config, storageState)
        }
        updateResourceViews(view, config, storageState)
    }

    /**
     * 更新背景颜色
     */
    fun updateBackgroundColor(view: View, bean: BackgroundColorChoose, config: WidgetConfigEntity) {
        val context = view.context
        // Returns with nothing changed when the layout has no ivBg.
        val defaultIv = view.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg) ?: return
        val fatShark = XPanelConfig.fromCode(config.code)
        // The helper gets the chosen bean plus a block that paints the default background of the
        // XPanelConfig matching config.code. Color.parseColor in that block throws
        // IllegalArgumentException if the configured string is not a valid color.
        BackgroundColorHelper.applyBackgroundColor(context, defaultIv, bean) {
            defaultIv.setBackgroundColor(Color.parseColor(fatShark.backgroundColor.color))
        }
    }

    /**
     * 更新背景透明度
     */
    fun setBackgroundAlpha(view: View, am: Int) {
        val defaultIv = view.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg) ?: return
        // Uses the same early return when ivBg is missing, and hands the alpha value on unchanged
        // as a level.
        BackgroundLevelHelper.setLevel(defaultIv, am)
    }

    /**
     * These three id lists sort the cached TextViews into default color groups in
     * updateTextColors. An id in none of them falls back to the config's text color.
     */
    private val timeDateIds = listOf(
        com.valmenix.mmbz.R.id.tvTime, com.valmenix.mmbz.R.id.tvDate,
        com.valmenix.mmbz.R.id.tvBattery,
        R.id.tvBrightness, R.id.tvWeekDay
    )

    private val storageIds = listOf(
        R.id.tvStorage, R.id.tvLastStorage,
        R.id.tvMemory, R.id.tvLastMemory
    )

    private val networkIds = listOf(
        R.id.tvBluetoothTitle, R.id.tvBluetooth,
        R.id.tvCellularTitle, R.id.tvCellular,
        R.id.tvWifiTitle, R.id.tvWifi
    )


    /**
     * 更新文字颜色
     */
    fun updateTextColors(bean: ColorBean, config: WidgetConfigEntity) {
        val fatShark = XPanelConfig.fromCode(config.code)
        // Only TextViews cached by the last collectTextViews call are touched, so with an empty
        // cache the method does nothing.
        textViews.forEach { tv ->
            TextColorHelper.applyColors(tv, bean) {
                // The branches are checked in order and the first match wins, so an id placed in
                // two lists would get the earlier group's color.
                val defaultColor = when {
                    timeDateIds.contains(tv.id) -> 0xFFFFFFFF.toInt()
                    storageIds.contains(tv.id) -> Color.parseColor(StringDecoder.decode("DgF0AnMFfA=="))
                    networkIds.contains(tv.id) -> Color.parseColor(StringDecoder.decode("DnZ2dHNwAA=="))
                    else -> fatShark.textColor.color
                }
                tv.setTextColor(defaultColor)
            }
        }
    }

    /**
     * This list is filled only by collectTextViews and read by updateTextColors. It holds the
     * views of the last layout collected.
     */
    private val textViews = mutableListOf<TextView>()

    // 调用一次缓存所有 TextView
    fun collectTextViews(view: View) {
        // Clearing first makes a repeat call replace the cache instead of appending duplicates.
        textViews.clear()
        val list = mutableListOf<TextView>()
        WidgetUtils.collectTextViews(view, list)
        textViews.addAll(list)
    }

    fun updateBrightness(v: View, config: WidgetConfigEntity, memory: StorageState) {
        val ivBrightness = v.findViewById<ImageView>(R.id.ivBrightness)
        // A pageCount above 0 picks the plain light image, while 0 or less picks the light_open
        // image.
        if (memory.pageCount > 0) {
            ivBrightness.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_light)
        } else {
            ivBrightness.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_light_open)
        }

        // Only the 42 code shows a percent label; for example, a pageCount of 60 shows "60%".
        if (config.code == WidgetType.XPanel_Fat_Shark_42.code) {
            val ivBrightnessText = v.findViewById<TextView>(R.id.tvBrightness)
            ivBrightnessText.setText("${memory.pageCount}%")
        }
    }

    fun updateCellular(v: View, config: WidgetConfigEntity, memory: StorageState) {
        val ivCellular = v.findViewById<ImageView>(R.id.ivCellular)
        // Only the 42 code writes a text label. isRunning picks which of two encoded strings is
        // shown, the same pair that the wifi and bluetooth updaters choose between with their own
        // flags.
        if (config.code == WidgetType.XPanel_Fat_Shark_42.code) {
            val ivCellularText = v.findViewById<TextView>(R.id.tvCellular)
            ivCellularText.setText(StringDecoder.decode(if (memory.isRunning) "Ynw=" else "YnR2"))
        }
        // The icon follows isRunning for every code this method runs for, and true shows the
        // 4g_open image.
        if (memory.isRunning) {
            ivCellular.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_4g_open)
        } else {
            ivCellular.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_4g)
        }
    }

    fun updateBluetooth(v: View, config: WidgetConfigEntity, memory: StorageState) {
        val ivBluetooth = v.findViewById<ImageView>(R.id.ivBluetooth)
        if (config.code == WidgetType.XPanel_Fat_Shark_42.code) {
            val ivBluetoothText = v.findViewById<TextView>(R.id.tvBluetooth)
            // On the 42 code, isLocked picks the bluetooth label from the shared pair of strings.
            ivBluetoothText.setText(StringDecoder.decode(if (memory.isLocked) "Ynw=" else "YnR2"))
        }
        // A true isLocked shows the blueteeth_open image.
        if (memory.isLocked) {
            ivBluetooth.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_blueteeth_open)
        } else {
            ivBluetooth.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_blueteeth)
        }
    }

    fun updateWifi(v: View, config: WidgetConfigEntity, memory: StorageState) {
        val ivWifi = v.findViewById<ImageView>(R.id.ivWifi)
        if (config.code == WidgetType.XPanel_Fat_Shark_42.code) {
            val ivWifiText = v.findViewById<TextView>(R.id.tvWifi)
            // On the 42 code, isVerbose picks the wifi label from the shared pair of strings.
            ivWifiText.setText(StringDecoder.decode(if (memory.isVerbose) "Ynw=" else "YnR2"))
        }
        // A true isVerbose shows the wifi_open image.
        if (memory.isVerbose) {
            ivWifi.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_wifi_open)
        } else {
            ivWifi.setImageResource(R.mipmap.img_widget_xpanel_fat_shark_wifi)
        }
    }
}
