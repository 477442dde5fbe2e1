package unnamed

import com.blankj.utilcode.util.AppUtils

/**
 * The operation notification's state: the wallpapers it previews and its sound switch, kept in
 * one WallpaperNotification that the notification's buttons drive from here.
 */
object WallpaperPrefs {
    private val notification by lazy { WallpaperNotification(AppConfig.getContext()) }

    fun saveWallpapers(list: ArrayList<WallpaperItem>, bgUrl: String, bgColor: String) {
        notification.setData(list, bgUrl, bgColor)
        notification.refreshPreviews(true)
    }

    /** The preview button: shows the next four wallpapers. */
    fun toggleSwitchPreview() = notification.refreshPreviews(true)

    /** The half-hour alarm: shows the next four wallpapers and sets the next alarm. */
    fun toggleTimeSwitchPreview() {
        notification.refreshPreviews(true)
        notification.scheduleAlarm()
    }

    /** The sound button: the icon shows the new state. */
    fun setSoundEnabled(enabled: Boolean) = notification.updateSoundIcon(!enabled, true)

    /** A tap on the notification's body opens the app. */
    fun toggleLayoutBackground() = AppUtils.launchApp(AppUtils.getAppPackageName())
}
