package unnamed

import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean

/** What WidgetDataManager reports to the desktop-island pet screen. */
interface WidgetListCallback {
    fun onPetsLoaded(list: ArrayList<IslandPetBean>)
    /** The unlock gate passed for [from]: the chosen settings are applied. */
    fun onSettingsSaved(from: Int)
    fun onUnlockFailed(from: Int)

    fun onListLoaded(list: ArrayList<IslandPetBean>) = onPetsLoaded(list)
    fun onUnlock(flag: Int) = onSettingsSaved(flag)
    fun onLoadFailed() {}
}

typealias PingInput = WidgetListCallback
