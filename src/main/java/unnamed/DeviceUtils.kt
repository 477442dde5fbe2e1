package unnamed

import com.blankj.utilcode.util.RomUtils

/** What maker's system the device runs. */
object DeviceUtils {
    @JvmStatic fun isVivo() = RomUtils.isVivo()
}
