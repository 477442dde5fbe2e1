package unnamed

/**
 * The new-wallpapers notification (WallpaperNotification) as the timed refresh and the notification's
 * buttons (OperateNotificationBroadcast) drive it: new wallpapers, next previews, sound icon.
 */
object WallpaperPrefs {
    private var notification: WallpaperNotification? = null

    private fun notification() = notification ?: WallpaperNotification(AppConfig.getContext()).also { notification = it }

    @JvmStatic
    fun saveWallpapers(wallpapers: ArrayList<WallpaperItem>, bgUrl: String, bgColor: String) {
        notification().setData(wallpapers, bgUrl, bgColor)
        notification().refreshPreviews(true)
    }

    @JvmStatic fun toggleSwitchPreview() = notification().refreshPreviews(true)

    @JvmStatic fun toggleLayoutBackground() = notification().showNotification()

    @JvmStatic
    fun toggleTimeSwitchPreview() {
        notification().refreshPreviews(true)
        notification().scheduleAlarm()
    }

    /** The sound button shows the state it turns off next. */
    @JvmStatic fun setSoundEnabled(enabled: Boolean) = notification().updateSoundIcon(enabled, true)
}
