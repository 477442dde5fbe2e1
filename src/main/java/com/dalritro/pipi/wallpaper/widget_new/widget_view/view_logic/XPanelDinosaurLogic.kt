/*
 * Fills a widget's content view from one status snapshot. Each toggle row (wifi, cellular,
 * brightness, bluetooth) gets an open or plain icon and one of two decoded labels, chosen by a
 * StorageState flag. The stats section writes the battery level, the memory and storage rings, and
 * the step count. updateAll fetches the snapshot from NewAppWidgetManager once, passes it to every
 * updater, and uses the widget code to decide which sections run. The only state is textViews,
 * which collectTextViews must fill before updateTextColor has anything to recolor.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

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

import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.StringDecoder
import unnamed.StorageState
import unnamed.TextColorHelper
import unnamed.TodayStepStore
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

class XPanelDinosaurLogic {

    /**
     * Text views recolored by updateTextColor. The list is empty until collectTextViews runs, and
     * it keeps the old views if the view tree is replaced without calling collectTextViews again.
     */
    private val textViews = mutableListOf<TextView>()

    fun collectTextViews(contentView: View) {
        // Clearing first makes repeated calls replace the list rather than append to it, so no
        // view is held twice.
        textViews.clear()
        val texts = mutableListOf<TextView>()
        WidgetUtils.collectTextViews(contentView, texts)
        textViews.addAll(texts)
    }

    fun updateBrightness(contentView: View, status: StorageState) {
        val brightness = contentView.findViewById<ImageView>(R.id.ivBrightness)
        val brightnessName = contentView.findViewById<TextView>(R.id.tvBrightness)
        // A page count above zero selects the open icon and label; zero or less selects the plain
        // pair. The other toggle rows use the same two decoded labels.
        if (status.getPageCount() > 0) {
            brightness.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_light_open)
            brightnessName.setText(StringDecoder.decode("Ynw="))
        } else {
            brightness.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_light)
            brightnessName.setText(StringDecoder.decode("YnR2"))
        }
    }

    fun updateSystemStats(contentView: View, info: WidgetConfigEntity, status: StorageState) {
        val battery = contentView.findViewById<ImageView>(R.id.ivBattery)
        // One getStorageIndex value drives both the drawable level and the percent text, e.g. 73
        // gives level 73 and "73%".
        battery.setImageLevel(status.getStorageIndex())

        val batteryStr = contentView.findViewById<TextView>(com.valmenix.mmbz.R.id.tvBattery)
        batteryStr.text = "${status.getStorageIndex()}%"

        // The memory block runs only for the 44 code. The storage block below runs for 42 and 44,
        // so any other code gets only the battery here.
        if (info.code == WidgetType.XPanel_Dinosaur_44.code) {
            val progressBarMemory = contentView.findViewById<CircularProgressBar>(R.id.pbMemory)
            // The used share is computed as a float percent, e.g. 3 used of 4 total gives 75.0.
            // The ring is set to 100 minus that, 25, while the text shows 75%. toInt truncates the
            // text, so 74.9 shows 74%.
            val percentMemory = status.getMemoryInfoValue().getUsed() * 100.0f / status.getMemoryInfoValue().getTotal()
            progressBarMemory.progress = 100 - percentMemory

            val tvStorage = contentView.findViewById<TextView>(R.id.tvMemory)
            tvStorage.text = "${percentMemory.toInt()}%"

            val tvLastStorage = contentView.findViewById<TextView>(R.id.tvLastMemory)
            val tvTotalStorage = contentView.findViewById<TextView>(R.id.tvTotalMemory)
            // Each decoded prefix is followed by the formatted byte count, used on one line and
            // total on the other.
            tvLastStorage.text = StringDecoder.decode("yLuZ1Yqv14+v")  + WidgetUtils.formatFileSize(status.getMemoryInfoValue().getUsed().toLong())
            tvTotalStorage.text = StringDecoder.decode("y7KL2LC514+v") + WidgetUtils.formatFileSize(status.getMemoryInfoValue().getTotal().toLong())
        }

        if (info.code == WidgetType.XPanel_Dinosaur_42.code || info.code == WidgetType.XPanel_Dinosaur_44.code) {
            val progressBarStorage = contentView.findViewById<CircularProgressBar>(R.id.pbStorage)
            // Same formula as memory, applied to the SD card used and total sizes.
            val percentMemory = status.getSdCardSizeValue().getUsed() * 100.0f / status.getSdCardSizeValue().getTotal()
            progressBarStorage.progress = 100 - percentMemory

            val tvStorage = contentView.findViewById<TextView>(R.id.tvStorage)
            tvStorage.text = "${percentMemory.toInt()}%"

            val tvLastStorage = contentView.findViewById<TextView>(R.id.tvLastStorage)
            val tvTotalStorage = contentView.findViewById<TextView>(R.id.tvTotalStorage)
            tvLastStorage.text = StringDecoder.decode("yLuZ1Yqv14+v") + WidgetUtils.formatFileSize(status.getSdCardSizeValue().getUsed().toLong())
            tvTotalStorage.text = StringDecoder.decode("y7KL2LC514+v") + WidgetUtils.formatFileSize(status.getSdCardSizeValue().getTotal().toLong())
        }
    }

    fun updateStep(contentView: View) {
        val tvStep = contentView.findViewById<TextView>(R.id.tvStep)
        // The step count is shown as a bare number with no unit.
        tvStep.text = "${TodayStepStore.getTodayStep()}"
    }

    fun updateAll(contentView: View, info: WidgetConfigEntity) {
        // A single snapshot is shared so every row reflects the same reading.
        val status = NewAppWidgetManager.getMonitorStatus()
        // The four toggle rows are not updated for the 22 code; stats and steps still run for
        // every code.
        if (info.code != WidgetType.XPanel_Dinosaur_22.code) {
            updateWifi(contentView, status)
            updateCellular(contentView, status)
            updateBrightness(contentView, status)
            updateBluetooth(contentView, status)
        }
        updateSystemStats(contentView, info, status)
        updateStep(contentView)
    }

    fun updateBackgroundColor(contentView: View, backgroundColorBean: BackgroundColorChoose, info: WidgetConfigEntity) {
        val context = contentView.context
        // Returns without changes when the layout has no ivBg; setBackgroundAlpha does the same.
        val bgImage = contentView.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg) ?: return
        val config = XPanelConfig.getConfig(info.code)
        // The lambda sets the background resource from XPanelConfig for this widget code. Whether
        // and when it runs is decided by BackgroundColorHelper.
        BackgroundColorHelper.applyBackgroundColor(context, bgImage, backgroundColorBean) {
            bgImage.setBackgroundResource(config.backgroundColor.resId)
        }
    }

    fun updateTextColor(textColor: ColorBean, info: WidgetConfigEntity) {
        val config = XPanelConfig.getConfig(info.code)
        // Only the cached views are touched; no view lookup happens here. The lambda supplies the
        // config text color for this widget code.
        textViews.forEach { textView ->
            TextColorHelper.applyTextColor(textView, textColor) {
                textView.setTextColor(config.textColor.color)
            }
        }
    }

    fun updateCellular(contentView: View, status: StorageState) {
        val cellular = contentView.findViewById<ImageView>(R.id.ivCellular)
        val cellularName = contentView.findViewById<TextView>(R.id.tvCellular)

        // isRunning selects the cellular icon and label.
        if (status.isRunning()) {
            cellular.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_4g_open)
            cellularName.text = StringDecoder.decode("Ynw=")
        } else {
            cellular.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_4g)
            cellularName.text = StringDecoder.decode("YnR2")
        }
    }

    fun setBackgroundAlpha(contentView: View, backgroundProgress: Int) {
        val bgImage = contentView.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg) ?: return
        // The progress value is passed on unchanged, and BackgroundLevelHelper decides how it maps
        // to the image.
        BackgroundLevelHelper.applyBackgroundLevel(bgImage, backgroundProgress)
    }

    fun updateBluetooth(contentView: View, status: StorageState) {
        val bluetooth = contentView.findViewById<ImageView>(R.id.ivBluetooth)
        val bluetoothName = contentView.findViewById<TextView>(R.id.tvBluetooth)
        // isLocked selects the bluetooth icon and label.
        if (status.isLocked()) {
            bluetooth.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_blueteeth_open)
            bluetoothName.text = StringDecoder.decode("Ynw=")
        } else {
            bluetooth.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_blueteeth)
            bluetoothName.text = StringDecoder.decode("YnR2")
        }
    }

    fun updateWifi(contentView: View, status: StorageState) {
        val wifi = contentView.findViewById<ImageView>(R.id.ivWifi)
        val wifiName = contentView.findViewById<TextView>(R.id.tvWifi)
        // isVerbose selects the wifi icon and label.
        if (status.isVerbose()) {
            wifi.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_wifi_open)
            wifiName.text = StringDecoder.decode("Ynw=")
        } else {
            wifi.setImageResource(R.mipmap.ic_widget_xpanel_dinosaur_wifi)
            wifiName.text = StringDecoder.decode("YnR2")
        }
    }
}
