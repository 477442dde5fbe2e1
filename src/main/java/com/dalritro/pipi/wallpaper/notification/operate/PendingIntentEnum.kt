package com.dalritro.pipi.wallpaper.notification.operate

/** Buttons of the wallpaper notification; id travels in the PendingIntent's extra. */
enum class PendingIntentEnum(val id: Int) {
    Sound(1), SwitchPreview(2), TimeSwitchPreview(3), LayoutBackground(4)
}
