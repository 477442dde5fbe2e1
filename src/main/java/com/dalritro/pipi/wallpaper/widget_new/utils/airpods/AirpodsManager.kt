package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.widget_new.AirpodsService
import com.dalritro.pipi.wallpaper.widget_new.bean.AirpodsConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsPopView

/**
 * Keeps the AirPods pop-up style the user set, runs AirpodsService while one is set, and shows the
 * pop-up over other apps when a Bluetooth headset connects.
 */
class AirpodsManager private constructor() {

    companion object {
        @get:JvmName("instanceValue")
        val instance: AirpodsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AirpodsManager() }

        @JvmStatic
        fun getInstance() = instance
    }

    private val configKey = AirpodsConfig::class.java.name
    private var popView: AirpodsPopView? = null

    fun getConfig(): AirpodsConfig? = SPUtils.getInstance().getString(configKey, "")
        .takeIf { it.isNotEmpty() }?.let { GsonUtils.fromJson(it, AirpodsConfig::class.java) }

    fun hasSavedConfig() = getConfig() != null

    fun saveConfig(config: AirpodsConfig) {
        SPUtils.getInstance().put(configKey, GsonUtils.toJson(config))
        enable()
    }

    /** Starts the Bluetooth watch when a style is set. */
    fun enable() {
        if (!hasSavedConfig()) return
        val app = Utils.getApp()
        try {
            app.startService(Intent(app, AirpodsService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearConfigAndStop() {
        SPUtils.getInstance().remove(configKey)
        release()
        val app = Utils.getApp()
        app.stopService(Intent(app, AirpodsService::class.java))
    }

    fun onDeviceConnected(device: BluetoothDevice) {
        val config = getConfig() ?: return
        val app = Utils.getApp()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(app)) return
        release()
        val view = AirpodsPopView(app)
        view.setAirpodsStyle(config.widgetCode)
        view.setName(config.customName)
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.BOTTOM }
        (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        view.setOnDismissListener(object : AirpodsPopView.OnDismissListener {
            override fun onDismiss() = release()
        })
        popView = view
        view.show()
    }

    fun release() {
        val view = popView ?: return
        popView = null
        try {
            (Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
