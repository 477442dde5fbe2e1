package unnamed

import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum

/** The built-in avatar saved under a name, if any. */
object ShakeAvatarLookup {
    fun findByResName(resName: String): ShakeAvatarEnum? = ShakeAvatarEnum.values().firstOrNull { it.resName == resName }
}
