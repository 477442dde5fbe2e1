package com.dalritro.pipi.wallpaper.timing.operation

import android.app.AlarmManager

/**
 * The timed refreshes NotificationWidgetsBroadcast runs: [id] travels in the alarm's intent,
 * [interval] is the time to the next run.
 */
enum class OperationType(val id: Int, val requestCode: Int, val interval: Long = AlarmManager.INTERVAL_HOUR) {
    brandNewWallpapers(1, 5001),
    dailyRecommendation(2, 5002, AlarmManager.INTERVAL_DAY),
    timeWidgets(3, 5003),
    iconTimeWidgets(4, 5004)
}
