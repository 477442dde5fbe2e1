package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import com.blankj.utilcode.util.SPUtils

/**
 * The launch's widget prompt: on a normal launch it asks once to pin the dynamic-wallpaper widget
 * (only where the ROM lets the app add it, see Widget4DynamicWallpaperManager.addWidgetByApp).
 */
object WidgetPopHelper {
    private const val KEY_WIDGET_POP_SHOWN = "widget_pop_shown"

    @JvmStatic
    fun show(activity: Activity) {
        if (SPUtils.getInstance().getBoolean(KEY_WIDGET_POP_SHOWN, false)) return
        Widget4DynamicWallpaperManager.addWidgetByApp(activity) {
            SPUtils.getInstance().put(KEY_WIDGET_POP_SHOWN, true)
        }
    }
}
