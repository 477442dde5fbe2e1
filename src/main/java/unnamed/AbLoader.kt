package unnamed

import com.dalritro.pipi.wallpaper.base.ab.pipi.PiPiABEnum
import com.dalritro.pipi.wallpaper.base.ab.pipi.PiPiABManager

/**
 * Loads the A/B groups before the launcher goes on; the callback gets 1 when they came, 0 when not.
 */
object AbLoader {
    @JvmStatic
    fun load(callback: ResultCallback4<Int>) {
        PiPiABManager.requestAb(PiPiABEnum.All) { success ->
            callback.call(if (success) 1 else 0)
        }
    }
}
