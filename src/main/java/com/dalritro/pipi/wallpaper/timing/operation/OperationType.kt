package com.dalritro.pipi.wallpaper.timing.operation

/** The timed refreshes NotificationWidgetsBroadcast runs: [id] travels in the alarm's intent. */
enum class OperationType(val id: Int, val requestCode: Int) {
    brandNewWallpapers(1, 5001),
    dailyRecommendation(2, 5002),
    timeWidgets(3, 5003),
    iconTimeWidgets(4, 5004)
}
