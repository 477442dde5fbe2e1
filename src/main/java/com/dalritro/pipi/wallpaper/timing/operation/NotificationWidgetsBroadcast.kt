/*
 * Reads an integer operation type from the received intent and compares it with the ids of four
 * OperationType entries in order. For the first match it logs a message and has WidgetUpdater
 * refresh that widget group; any other value does nothing.
 */
package com.dalritro.pipi.wallpaper.timing.operation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder
import unnamed.WidgetUpdater

/**
 * <pre>
 * desc   : 接受通知广播
 *          处理并刷新对应的 widget
 * </pre>
 */
class NotificationWidgetsBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra yields -1, so no branch matches unless some OperationType id is -1.
        val operationType = intent.getIntExtra(StringDecoder.decode("YkJVQ1ZCUVxbYk5dVw=="), -1)
        // Only the first matching branch runs, so a shared id would trigger just the earlier
        // refresh.
        if (operationType == OperationType.brandNewWallpapers.id) {
            Tag.logMessage(StringDecoder.decode("yIuP16Wb3IuY3pCL17+g35mP1YS00bGy1qeH05uy0oyPy6eA17qY"))
            WidgetUpdater.refreshBrandNewWallpapers()
        } else if (operationType == OperationType.dailyRecommendation.id) {
            Tag.logMessage(StringDecoder.decode("yIuP16Wb3IuY3pCL17+g35mP1YS00YK91qaS0Lab3buny6eA17qY"))
            WidgetUpdater.refreshDailyRecommendation()
        } else if (operationType == OperationType.timeWidgets.id) {
            Tag.logMessage(StringDecoder.decode("yIuP16Wb3IuY3pCL17+g35mP1YS00bqE2aaD0YO30Y2By6eA17qY"))
            WidgetUpdater.refreshTimeWidgets()
        } else if (operationType == OperationType.iconTimeWidgets.id) {
            Tag.logMessage(StringDecoder.decode("yIuP16Wb3IuY3pCL17+g35mP1YS0BgcD14qz0oOF06OHy7+e"))
           WidgetUpdater.refreshIconTimeWidgets()
        }
    }

}
